/*
 * Mutable builder over a message that is held in MessageBuilder's message field and used as Item.
 * Each mutator first calls ensureMutable and then forwards the change to that message, while the
 * getters read it directly. Setters that take another builder call its build and store the result.
 * Only the constructor taking a GeneratedMessage can create an instance.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilderWrapper extends MessageBuilder implements Mappable {
    public final void addAllItems(List list) {
        // Every mutator calls ensureMutable before touching the message; keep that order in new
        // mutators so that no change reaches the message before that call.
        ensureMutable();
        ((Item) this.message).addAllItems(list);
    }

    public final void addItem(RecordMessageBuilder builder) {
        // The builder is built at this point, and the resulting RecordMessage is what gets added.
        ensureMutable();
        ((Item) this.message).addItem((RecordMessage) builder.build());
    }

    public final void clearCache() {
        // Clear methods follow the same pattern as the setters: check with ensureMutable, then
        // forward to the message, keeping no state here.
        ensureMutable();
        ((Item) this.message).clearCache();
    }

    public final void clearData() {
        ensureMutable();
        ((Item) this.message).clearData();
    }

    public final void clearExpiry() {
        ensureMutable();
        ((Item) this.message).clearExpiry();
    }

    public final void clearItems() {
        ensureMutable();
        ((Item) this.message).clearItems();
    }

    public final void clearNumber() {
        ensureMutable();
        ((Item) this.message).clearNumber();
    }

    public final void clearOrder() {
        ensureMutable();
        ((Item) this.message).clearOrder();
    }

    public final void clearOwner() {
        ensureMutable();
        ((Item) this.message).clearOwner();
    }

    public final void clearStatus() {
        ensureMutable();
        ((Item) this.message).clearStatus();
    }

    public final void clearTitle() {
        ensureMutable();
        ((Item) this.message).clearTitle();
    }

    /**
     * Getters skip ensureMutable because they only read the message.
     */
    public final String getCountry() {
        return ((Item) this.message).getCountry();
    }

    public final int getItemsCount() {
        return ((Item) this.message).getItemsCount();
    }

    /**
     * Returns an unmodifiable view, so writes through the returned list throw
     * UnsupportedOperationException. Use addItem, setItemAt, removeItem or clearItems to change
     * the items.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((Item) this.message).getItemsList());
    }

    public final void removeItem(int i) {
        // The index is passed through unchecked here; its range rules are those of the message's
        // removeItem.
        ensureMutable();
        ((Item) this.message).removeItem(i);
    }

    public final void setAddress(ConsentSettings consentSettings) {
        ensureMutable();
        ((Item) this.message).setAddress(consentSettings);
    }

    public final void setAmount(long j) {
        ensureMutable();
        ((Item) this.message).setAmount(j);
    }

    public final void setAmountPaid(long j) {
        ensureMutable();
        ((Item) this.message).setAmountPaid(j);
    }

    public final void setCity(String str) {
        ensureMutable();
        ((Item) this.message).setCity(str);
    }

    public final void setCode(String str) {
        ensureMutable();
        ((Item) this.message).setCode(str);
    }

    public final void setComment(String str) {
        ensureMutable();
        ((Item) this.message).setComment(str);
    }

    public final void setCount(int i) {
        ensureMutable();
        ((Item) this.message).setCount(i);
    }

    public final void setCountry(String str) {
        ensureMutable();
        ((Item) this.message).setCountry(str);
    }

    public final void setDate(long j) {
        ensureMutable();
        ((Item) this.message).setDate(j);
    }

    public final void setDocument(ProfileMetadata profileMetadata) {
        ensureMutable();
        ((Item) this.message).setDocument(profileMetadata);
    }

    public final void setDueDate(long j) {
        ensureMutable();
        ((Item) this.message).setDueDate(j);
    }

    public final void setEmail(String str) {
        ensureMutable();
        ((Item) this.message).setEmail(str);
    }

    public final void setEnabled(boolean z) {
        ensureMutable();
        ((Item) this.message).setEnabled(z);
    }

    public final void setExpiry(long j) {
        ensureMutable();
        ((Item) this.message).setExpiry(j);
    }

    public final void setFlag(boolean z) {
        ensureMutable();
        ((Item) this.message).setFlag(z);
    }

    public final void setIdentifier(long j) {
        ensureMutable();
        ((Item) this.message).setIdentifier(j);
    }

    public final void setItem(PolicyStatusListBuilder builder) {
        // As with addItem, the PolicyStatusListBuilder is built at call time, and the built
        // PolicyStatusList is passed on.
        ensureMutable();
        ((Item) this.message).setItem((PolicyStatusList) builder.build());
    }

    public final void setItemAt(int i, RecordMessageBuilder builder) {
        // The index goes to the message's setItemAt unchanged, with the built RecordMessage as the
        // new value.
        ensureMutable();
        ((Item) this.message).setItemAt(i, (RecordMessage) builder.build());
    }

    /**
     * Unlike addAllItems, which accepts any List, this method requires an ArrayList.
     */
    public final void setItems(ArrayList arrayList) {
        ensureMutable();
        ((Item) this.message).setItems(arrayList);
    }

    public final void setLimit(long j) {
        ensureMutable();
        ((Item) this.message).setLimit(j);
    }

    public final void setModel(String str) {
        ensureMutable();
        ((Item) this.message).setModel(str);
    }

    public final void setNote(String str) {
        ensureMutable();
        ((Item) this.message).setNote(str);
    }

    public final void setOrder(PhoneSettingsMessageBuilder builder) {
        // The PhoneSettingsMessageBuilder is built at call time, and its PhoneSettingsMessage is
        // passed on as the order.
        ensureMutable();
        ((Item) this.message).setOrder((PhoneSettingsMessage) builder.build());
    }

    public final void setPeriod(int i) {
        ensureMutable();
        ((Item) this.message).setPeriod(i);
    }

    public final void setPhone(String str) {
        ensureMutable();
        ((Item) this.message).setPhone(str);
    }

    public final void setSerial(String str) {
        ensureMutable();
        ((Item) this.message).setSerial(str);
    }

    public final void setStatus(int i) {
        ensureMutable();
        ((Item) this.message).setStatus(i);
    }

    public final void setStreet(String str) {
        ensureMutable();
        ((Item) this.message).setStreet(str);
    }

    public final void setTimestamp(long j) {
        ensureMutable();
        ((Item) this.message).setTimestamp(j);
    }

    public final void setTitle(String str) {
        ensureMutable();
        ((Item) this.message).setTitle(str);
    }

    public final void setUrl(String str) {
        ensureMutable();
        ((Item) this.message).setUrl(str);
    }

    public final void setVersion(int i) {
        ensureMutable();
        ((Item) this.message).setVersion(i);
    }

    public final void updateDeviceModel() {
        String str = Build.MODEL;
        ensureMutable();
        ((Item) this.message).updateDeviceModel();
    }

    // Not meant to be used; always throws.
    public MessageBuilderWrapper() {
        super(null);
        throw null;
    }

    /**
     * Passes the message to MessageBuilder; the getters and mutators reach it through the
     * inherited message field, used as Item.
     */
    public MessageBuilderWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
