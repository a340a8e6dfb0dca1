/*
 * Reads the taxes-not-paid tooltip value from the view model's config map and returns it as a
 * string, or null when absent.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TaxesTooltipProvider implements Function0 {
    public final ConfigViewModel viewModel;

    public TaxesTooltipProvider(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Object value = this.viewModel.getValues().get(ConfigViewModel.Key.TAXES_NOT_PAID_TOOLTIP.getValue());
        if (value != null) {
            // Non-string values are converted with toString.
            return value.toString();
        }
        return null;
    }
}
