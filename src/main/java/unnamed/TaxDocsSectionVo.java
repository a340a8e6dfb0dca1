package unnamed;

/**
 * A tax documents section among the modules; addModules shows it with TaxDocsSectionViewHolder.
 */
public final class TaxDocsSectionVo {
}
