/*
 * A final class with no fields, only a no-argument constructor.
 */
package com.fentalor.stock.cryptos;

public final class PermissionKickEvent {

    public PermissionKickEvent() {
    }
}
