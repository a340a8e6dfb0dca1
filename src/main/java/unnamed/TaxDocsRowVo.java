package unnamed;

/**
 * A tax documents row among the modules; addModules shows it with TaxDocsRowViewHolder.
 */
public final class TaxDocsRowVo {
}
