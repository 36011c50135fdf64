/*
 * Declares five named layout modes that have no fields or behaviour.
 */
package layout;

public enum LayoutMode {

    Translate,

    Scale,

    FixedBehind,

    FixedFront,

    MatchLayout;

}
