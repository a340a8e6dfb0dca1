/*
 * Relays each view call through a Moxy command. beforeApply records the command, the call goes to
 * every attached view, and afterApply then runs. AddToEndSingleStrategy keeps only the latest
 * command per tag, so a newly attached view is brought to the last state.
 * OneExecutionStateStrategy commands are delivered once and then dropped. Each public method pairs
 * with the inner command whose apply repeats the same view call.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Holds no fields of its own. views, viewCommands and hasNotView come from MvpViewState.
 */
public final class GalleryViewState extends MvpViewState<ManualOrganizationView> implements ManualOrganizationView {
  @Override
  public final void showProgress() {
    // Under the one-execution strategy, the progress call reaches a view at most once and is not
    // replayed after that view detaches and attaches again.
    DismissDialogCommand dismissDialogCommand = new DismissDialogCommand("dismissDialog", OneExecutionStateStrategy.class);
    viewCommands.beforeApply(dismissDialogCommand);
    // With no view attached, the method returns after beforeApply and skips afterApply. The
    // command stays queued and is applied when a view attaches.
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showProgress();
    }
    // This runs only after every attached view got the call. For one-execution commands, this step
    // removes the command from the queue.
    viewCommands.afterApply(dismissDialogCommand);
  }

  /**
   * Replays showProgress on a view. The caller supplies the tag and strategy.
   */
  public final class DismissDialogCommand extends ViewCommand<ManualOrganizationView> {
    public DismissDialogCommand(String tag, Class<? extends StateStrategy> strategyType) {
      super(tag, strategyType);
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showProgress();
    }
  }

  @Override
  public final void setButtonEnabled(boolean enabled) {
    // The tag invalidateDownloadButton keeps only the newest flag. Calls with true and then false
    // leave just false to replay.
    InvalidateDownloadButtonCommand invalidateDownloadButtonCommand = new InvalidateDownloadButtonCommand(enabled);
    viewCommands.beforeApply(invalidateDownloadButtonCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.setButtonEnabled(enabled);
    }
    viewCommands.afterApply(invalidateDownloadButtonCommand);
  }

  public final class InvalidateDownloadButtonCommand extends ViewCommand<ManualOrganizationView> {
    /**
     * Holds the flag as it was at call time, for views that attach later.
     */
    public final boolean downloadEnabled;

    public InvalidateDownloadButtonCommand(boolean downloadEnabled) {
      super("invalidateDownloadButton", AddToEndSingleStrategy.class);
      this.downloadEnabled = downloadEnabled;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.setButtonEnabled(downloadEnabled);
    }
  }

  @Override
  public final void showOrganizationTypes(List<? extends ReceiptLink> photos) {
    // The command keeps the caller's list reference. No copy is made here.
    SetPhotosListCommand setPhotosListCommand = new SetPhotosListCommand(photos);
    viewCommands.beforeApply(setPhotosListCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showOrganizationTypes(photos);
    }
    viewCommands.afterApply(setPhotosListCommand);
  }

  public final class SetPhotosListCommand extends ViewCommand<ManualOrganizationView> {
    public final List<? extends ReceiptLink> photos;

    public SetPhotosListCommand(List<? extends ReceiptLink> photos) {
      super("setPhotosList", AddToEndSingleStrategy.class);
      this.photos = photos;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showOrganizationTypes(photos);
    }
  }

  @Override
  public final void setSaveEnabled(boolean enabled) {
    // Under the tag changeFullScreenMode, only the last save flag is replayed.
    ChangeFullScreenCommand changeFullScreenCommand = new ChangeFullScreenCommand(enabled);
    viewCommands.beforeApply(changeFullScreenCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.setSaveEnabled(enabled);
    }
    viewCommands.afterApply(changeFullScreenCommand);
  }

  public final class ChangeFullScreenCommand extends ViewCommand<ManualOrganizationView> {
    /**
     * Holds the value given to setSaveEnabled, which apply passes back unchanged.
     */
    public final boolean fullScreen;

    public ChangeFullScreenCommand(boolean fullScreen) {
      super("changeFullScreenMode", AddToEndSingleStrategy.class);
      this.fullScreen = fullScreen;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.setSaveEnabled(fullScreen);
    }
  }

  @Override
  public final void setNameVisible(boolean enabled) {
    // The tag invalidateShareMenu keeps the latest name visibility for views that attach later.
    InvalidateShareMenuCommand invalidateShareMenuCommand = new InvalidateShareMenuCommand(enabled);
    viewCommands.beforeApply(invalidateShareMenuCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.setNameVisible(enabled);
    }
    viewCommands.afterApply(invalidateShareMenuCommand);
  }

  public final class InvalidateShareMenuCommand extends ViewCommand<ManualOrganizationView> {
    public final boolean shareMenuEnabled;

    public InvalidateShareMenuCommand(boolean shareMenuEnabled) {
      super("invalidateShareMenu", AddToEndSingleStrategy.class);
      this.shareMenuEnabled = shareMenuEnabled;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.setNameVisible(shareMenuEnabled);
    }
  }

  @Override
  public final void showTitleRes(int position) {
    // Only the last position is kept under setCurrentPosition. Positions 2 and then 4 replay just
    // 4.
    SetCurrentPositionCommand setCurrentPositionCommand = new SetCurrentPositionCommand(position);
    viewCommands.beforeApply(setCurrentPositionCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showTitleRes(position);
    }
    viewCommands.afterApply(setCurrentPositionCommand);
  }

  public final class SetCurrentPositionCommand extends ViewCommand<ManualOrganizationView> {
    public final int position;

    public SetCurrentPositionCommand(int position) {
      super("setCurrentPosition", AddToEndSingleStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showTitleRes(position);
    }
  }

  @Override
  public final void showMessage(String title) {
    // Replays the most recent title text, kept under the tag setTitle.
    SetTitleCommand setTitleCommand = new SetTitleCommand(title);
    viewCommands.beforeApply(setTitleCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showMessage(title);
    }
    viewCommands.afterApply(setTitleCommand);
  }

  public final class SetTitleCommand extends ViewCommand<ManualOrganizationView> {
    public final String title;

    public SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showMessage(title);
    }
  }

  @Override
  public final void showError(String shareLink) {
    // Under the one-execution strategy, this error text is shown once and is not replayed to a
    // view that attaches after delivery.
    OpenShareDialogCommand openShareDialogCommand = new OpenShareDialogCommand(shareLink);
    viewCommands.beforeApply(openShareDialogCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showError(shareLink);
    }
    viewCommands.afterApply(openShareDialogCommand);
  }

  public final class OpenShareDialogCommand extends ViewCommand<ManualOrganizationView> {
    public final String shareLink;

    public OpenShareDialogCommand(String shareLink) {
      super("openShareDialog", OneExecutionStateStrategy.class);
      this.shareLink = shareLink;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showError(shareLink);
    }
  }

  @Override
  public final void showToast(String downloadPath) {
    // One-execution under the tag requestSelectPathForDownloadFile, so a view that attaches later
    // does not repeat the call with this path.
    RequestSelectPathCommand requestSelectPathCommand = new RequestSelectPathCommand(downloadPath);
    viewCommands.beforeApply(requestSelectPathCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showToast(downloadPath);
    }
    viewCommands.afterApply(requestSelectPathCommand);
  }

  public final class RequestSelectPathCommand extends ViewCommand<ManualOrganizationView> {
    public final String downloadPath;

    public RequestSelectPathCommand(String downloadPath) {
      super("requestSelectPathForDownloadFile", OneExecutionStateStrategy.class);
      this.downloadPath = downloadPath;
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showToast(downloadPath);
    }
  }

  @Override
  public final void showContent() {
    // Unlike the showProgress command, this argument-free command uses AddToEndSingle. Each newly
    // attached view gets showContent again until the tag is reused.
    SetToolbarCommand setToolbarCommand = new SetToolbarCommand("setToolbarBackgroundAndIcon", AddToEndSingleStrategy.class);
    viewCommands.beforeApply(setToolbarCommand);
    if (hasNotView()) {
      return;
    }
    for (ManualOrganizationView viewInView : views) {
      viewInView.showContent();
    }
    viewCommands.afterApply(setToolbarCommand);
  }

  public final class SetToolbarCommand extends ViewCommand<ManualOrganizationView> {
    public SetToolbarCommand(String tag, Class<? extends StateStrategy> strategyType) {
      super(tag, strategyType);
    }

    @Override
    public void apply(ManualOrganizationView mvpView) {
      mvpView.showContent();
    }
  }
}
