/*
 * Shows the transport documents of one DocumentsVO as a horizontal list in a RecyclerView and
 * keeps that list's scroll position on the model across rebinds. The constructor builds the
 * adapter with a click forwarder back to this holder and registers item factories for
 * TransportItem and SpacingDecoration. bind rebuilds the item list from the model, and saveState
 * writes the position into the same model so the next bind can restore it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PaymentDetailsViewHolder extends BaseViewHolder {
    public final SuspendFunctionWrapper adapter;
    public final LinearLayoutManager layoutManager;
    public DocumentsVO model;

    public PaymentDetailsViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        viewGroup.getClass();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL. The manager is kept in a final field
        // and reused on every bind, so a saved position always refers to this same layout.
        this.layoutManager = new LinearLayoutManager(viewGroup.getContext(), 0, false);
        // The forwarder refers to clickItem on this holder, so item clicks go back through the
        // holder to its listener.
        SuspendFunctionWrapper itemAdapter = new SuspendFunctionWrapper(new ItemClickForwarder(2, this, PaymentDetailsViewHolder.class, "clickItem", "clickItem(Ljava/lang/Object;Landroid/os/Bundle;)V", 0), 2);
        itemAdapter.registry.add(TuplesKt.to(ClassReferenceFactory.create(TransportItem.class), TransportItemFactory.INSTANCE));
        itemAdapter.registry.add(TuplesKt.to(ClassReferenceFactory.create(SpacingDecoration.class), SpacingItemFactory.INSTANCE));
        this.adapter = itemAdapter;
    }

    @Override
    public final void bind(Object obj) {
        DocumentsVO documentsVO = (DocumentsVO) obj;
        documentsVO.getClass();
        // The model is kept so that saveState knows which object receives the scroll position.
        this.model = documentsVO;
        ((PaymentDetailsBinding) getBinding()).recyclerView.setLayoutManager(this.layoutManager);
        ((PaymentDetailsBinding) getBinding()).recyclerView.setAdapter(this.adapter);
        // The list always starts with a top spacer, then each document that is present adds an
        // item and a spacer. With both documents that gives five entries; with neither, only the
        // spacer.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SpacingDecoration(R.dimen.top_and_bottom_content_margin, 2));
        Integer valueOf2 = Integer.valueOf(R.drawable.ic_transport_payment);
        Integer valueOf3 = Integer.valueOf(R.string.payment_document_from_chips);
        if (documentsVO.paymentDocument != null) {
            arrayList.add(new TransportItem(documentsVO.getId(), documentsVO.paymentDocument, PaymentKind.PAYMENT, valueOf2.intValue(), valueOf3.intValue()));
            arrayList.add(new SpacingDecoration(R.dimen.spacing_default, 2));
        }
        Integer valueOf5 = Integer.valueOf(R.drawable.ic_transport_fine);
        Integer valueOf6 = Integer.valueOf(R.string.fine_document_from_chips);
        if (documentsVO.fineDocument != null) {
            arrayList.add(new TransportItem(documentsVO.getId(), documentsVO.fineDocument, PaymentKind.FINE, valueOf5.intValue(), valueOf6.intValue()));
            arrayList.add(new SpacingDecoration(R.dimen.spacing_default, 2));
        }
        this.adapter.setItems(arrayList);
        this.adapter.f();
        // Restore the saved scroll position and offset
        Pair pair = documentsVO.pageRange;
        if (pair != null) {
            this.layoutManager.h1(((Number) pair.a).intValue(), ((Number) pair.b).intValue());
        }
    }

    @Override
    public final void saveState() {
        // Before the first bind, model is null and nothing is saved.
        DocumentsVO documentsVO = this.model;
        if (documentsVO != null) {
            int position = this.layoutManager.R0();
            View firstChild = this.layoutManager.u(0);
            // The offset is the left pixel edge of the child that u(0) returns, or 0 when it
            // returns null. The pair has the same shape that bind later passes to h1.
            int offset = firstChild != null ? firstChild.getLeft() : 0;
            documentsVO.pageRange = new Pair(Integer.valueOf(position), Integer.valueOf(offset));
        }
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup) {
        viewGroup.getClass();
        return PaymentDetailsBinding.inflate(LayoutInflater.from(this.context), viewGroup);
    }
}
