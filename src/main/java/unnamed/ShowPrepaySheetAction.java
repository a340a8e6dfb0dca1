/*
 * Receives container arguments and shows them in a new PrepayBottomSheetDialog, using the
 * fragment's child fragment manager so the sheet is tied to that fragment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.activity.ContainerActivity;
import kotlin.reflect.KProperty;

public final class ShowPrepaySheetAction implements Function1 {
		public final PrepayFragment2 fragment;

		public ShowPrepaySheetAction( PrepayFragment2 fragment) {
			this.fragment = fragment;
		}

		@Override
		public final Object invoke( Object obj ) {
			ContainerActivity.ContainerArgs args = ( ContainerActivity.ContainerArgs ) obj;
			KProperty[] properties = PrepayFragment2.properties;
			// If the arguments are null, getClass() throws NullPointerException here, before any
			// dialog is created.
			args.getClass();
            PrepayBottomSheetDialog.COMPANION.getClass();
            PrepayBottomSheetDialog sheet = new PrepayBottomSheetDialog();
            sheet.setArgs(args);
            sheet.show(this.fragment.getChildFragmentManager(), null);
			return Unit.INSTANCE;
		}
	}
