/*
 * Callback stub that registers itself under the in-app review service callback descriptor and
 * keeps a client, a logger and a task source.
 */
package unnamed;

public final class ReviewCallbackStub extends gde {

    public final cme client;

    public final dme logger;

    public final ofb taskSource;

    public ReviewCallbackStub(cme client, ofb taskSource) {
        super();
        this.client = client;
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = new dme("OnRequestInstallCallback");
        this.taskSource = taskSource;
    }
}
