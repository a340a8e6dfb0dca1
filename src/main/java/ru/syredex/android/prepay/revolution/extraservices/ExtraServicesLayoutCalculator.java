package ru.syredex.android.prepay.revolution.extraservices;

import ru.syredex.android.R;

import unnamed.IntTransform;

public final class ExtraServicesLayoutCalculator implements ExtraServicesLayout {
    public final IntTransform resourceProvider;

    public ExtraServicesLayoutCalculator(IntTransform intTransform) {
        intTransform.getClass();
        this.resourceProvider = intTransform;
    }

    @Override
    public final ExtraServicesLayout.DisplayParams resolveDisplayParams(int width, int columns, ExtraServicesLayout.SizeLimits sizeLimits) {
        int itemWidth = width - resourceProvider.transform(R.dimen.recycler_padding);
        // columns must be at least 1; zero throws ArithmeticException.
        int columnWidth = itemWidth / columns;
        boolean tooNarrow = false;
        // A single column is never flagged too narrow; below minHeightForMedium it just gets SHORT.
        if (columnWidth < sizeLimits.getMinHeightForMedium()) {
            if (columns > 1) {
                tooNarrow = true;
            }
        }
        // Columns that fit keep their own width; otherwise the whole width is used
        if (!tooNarrow) {
            itemWidth = columnWidth;
        }
        ExtraServicesLayout.DisplayVariant displayVariant = itemWidth >= sizeLimits.getMinHeightForFull() ? ExtraServicesLayout.DisplayVariant.FULL : itemWidth >= sizeLimits.getMinHeightForMedium() ? ExtraServicesLayout.DisplayVariant.MEDIUM : ExtraServicesLayout.DisplayVariant.SHORT;
        // Example: width 1000, padding 40 and 3 columns give 320. With minHeightForMedium 400 that is
        // too narrow, so 960 is used, and screenWidth 500 gives 400.
        return new ExtraServicesLayout.DisplayParams(displayVariant, itemWidth, tooNarrow, tooNarrow ? Integer.valueOf((int) (((double) sizeLimits.getScreenWidth()) * 0.8d)) : null, null);
    }
}
