/*
 * Declares an empty abstract base type in the quote model package, with no members.
 */
package com.yx.basic.model.quote;

public abstract class QuoteBase {
}
