/*
 * Creates a move-to-paid fragment for one fine, passing the fine id and move type as its
 * arguments. The object given to create is only null-checked with getClass and must be of the cast
 * fragment type.
 */
package unnamed;

public final class FineMoveFragmentFactory implements Cancelable {

	public final long fineId;

	public final ru.syredex.android.fines.move.MoveToPaidUseCase.MoveType moveArgs;

	public FineMoveFragmentFactory(long j, ru.syredex.android.fines.move.MoveToPaidUseCase.MoveType moveType) {
		this.fineId = j;
		this.moveArgs = moveType;
	}

	@Override
	public final Object create(Object obj) {
		((androidx.fragment.app.i) obj).getClass();
		MoveToPaidFragment moveToPaidFragment = new MoveToPaidFragment();
		moveToPaidFragment.setArgs(new ru.syredex.android.fines.move.MoveArgs(this.fineId, this.moveArgs));
		return moveToPaidFragment;
	}
}
