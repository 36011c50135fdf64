/*
 * Empty final type with no state, so only its type carries meaning.
 */
package com.fentalor.stock.cryptos;

public final class FollowChangeEvent {
}
