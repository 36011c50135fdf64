package localization;

/**
 * Empty abstract base that TranslatingHelper extends; it declares no members.
 */
public abstract class ViewHelperBase {


}
