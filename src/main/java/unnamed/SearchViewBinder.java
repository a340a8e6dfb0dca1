/*
 * Function1 run with the add-by-UIN screen's view binding that wires its input and buttons to the
 * fragment. It adds a text watcher to the birth certificate field, an editor action listener when
 * that field has an EditText, and click listeners for search, add, info and toolbar navigation,
 * then flattens the toolbar and returns Unit.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchViewBinder implements Function1 {
    public final AddByUinFragment fragment;

    public SearchViewBinder(AddByUinFragment addByUinFragment) {
        this.fragment = addByUinFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FragmentAddByUinBinding viewBinding = (FragmentAddByUinBinding) obj;
        ValueReference<Object>[] valueReferenceArr = AddByUinFragment.propertyDelegates;
        TextInputLayout tilSearchBirthCertificateNumber = viewBinding.tilSearchBirthCertificateNumber;
        AddByUinFragment addByUinFragment = this.fragment;
        AppUtils.addTextWatcher(tilSearchBirthCertificateNumber, new UinTextWatcher(addByUinFragment));
        TextView editText = tilSearchBirthCertificateNumber.getEditText();
        // TextInputLayout.getEditText returns null when no EditText child exists; then only the
        // editor action listener is skipped.
        if (editText != null) {
            editText.setOnEditorActionListener(new UinEditorActionListener(addByUinFragment, viewBinding));
        }
        viewBinding.searchButton.setOnClickListener(new SearchClickListener(addByUinFragment, 0));
        // The add listener also receives the binding, unlike the search and info listeners.
        viewBinding.addButton.setOnClickListener(new AddClickListener(addByUinFragment, viewBinding, 0));
        viewBinding.infoButton.setOnClickListener(new InfoClickListener(addByUinFragment, 0));
        Toolbar toolbar = viewBinding.toolbarLayout.toolbar;
        toolbar.setNavigationOnClickListener(new NavigationClickListener(addByUinFragment));
        // Zero elevation removes the toolbar shadow.
        toolbar.setElevation(0.0f);
        return Unit.INSTANCE;
    }
}
