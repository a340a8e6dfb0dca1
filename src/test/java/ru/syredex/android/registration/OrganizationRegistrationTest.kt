package ru.syredex.android.registration

import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.GrzEditText
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.AddGrzFragment
import ru.syredex.android.registration.inner.organization.AddOrganizationFragment
import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationFragment
import ru.syredex.android.registration.inner.sts.BaseAddStsFragment

/** An organization's car at registration: after the car, the organization is found in the registry or entered by hand. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrganizationRegistrationTest {

    /** Registers a car marked as an organization's, which goes on to the organization search. */
    private fun registerOrganizationCar(plate: String, sts: String): AddOrganizationFragment {
        AppRun.pointAtBackend()
        val registration = RegistrationRun.startRegistration()
        val grz = registration.screen<AddGrzFragment>()
        assertTrue("the organization switch is hidden", AppRun.seen(grz.view(R.id.swOrganizationCar), "registration-organization-switch") && grz.view<SwitchCompat>(R.id.swOrganizationCar).text.isNotBlank())
        grz.view<SwitchCompat>(R.id.swOrganizationCar).isChecked = true
        grz.view<GrzEditText>(R.id.etGrz).setText(plate)
        grz.click(R.id.btnAccept)
        val stsScreen = registration.screen<BaseAddStsFragment>()
        stsScreen.view<StsEditText>(R.id.etSts).setText(sts)
        stsScreen.click(R.id.btnAccept)
        val adding = RegistrationRun.next()
        assertEquals(AddingActivity::class.java.name, adding?.component?.className)
        return Robolectric.buildActivity(AddingActivity::class.java, adding).setup().get().screen()
    }

    /** Searches the registry; the list's rows once the answer is shown (laid out, as on a screen). */
    private fun AddOrganizationFragment.search(query: String, rows: Int): RecyclerView {
        assertTrue("the search field shows no word", AppRun.seen(view(R.id.etSearch), "organization-search") && view<EditText>(R.id.etSearch).hint.isNotBlank())
        // with no text the button is off, its word still read on its grey (3:1 at least)
        view<EditText>(R.id.etSearch).setText("")
        val find = view<android.widget.Button>(R.id.btnFind)
        assertTrue("the disabled НАЙТИ can't be read", AppRun.waitUntil { !find.isEnabled } && androidx.core.graphics.ColorUtils.calculateContrast(find.currentTextColor,
            find.context.getColor(R.color.button_secondary)) >= 3 && AppRun.seen(find, "organization-search-off"))
        view<EditText>(R.id.etSearch).setText(query)
        click(R.id.btnFind)
        val list = view<RecyclerView>(R.id.rvList)
        assertTrue(AppRun.waitUntil { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.childCount == rows })
        return list
    }

    /** Found by its name: the organization the registry holds is added to the new user's profile (the car's) and the fines open. */
    @Test
    fun foundInRegistry() {
        val search = registerOrganizationCar("М321ОР77", "7701654321")
        val list = search.search("Ромашка", rows = 2)
        list.getChildAt(1).performClick()
        assertTrue(AppRun.waitUntil { AppRun.backend.table("organizations").any { it["inn"] == "7701234567" && it["isManual"] == "false" } })
        val car = AppRun.backend.table("cars").single { it["vehiclePlateNumber"] == "М321ОР" }
        assertEquals(car["profileId"], AppRun.backend.table("organizations").single { it["inn"] == "7701234567" }["profileId"])
        assertEquals(MainActivity::class.java.name, RegistrationRun.next()?.component?.className)
    }

    /** Not found: "not found" leads to the form; Save waits for a full form (a 9-digit KPP) and adds what was typed. */
    @Test
    fun enteredByHand() {
        val search = registerOrganizationCar("Н654ТХ99", "9901654321")
        val list = search.search("Васильки", rows = 1)
        list.getChildAt(0).performClick()
        val form = search.requireActivity().screen<AddManualOrganizationFragment>()
        for (field in listOf(R.id.tilType, R.id.tilName, R.id.tilInn, R.id.tilKpp))
            assertTrue("a form field shows no word", AppRun.seen(form.view(field), "organization-form") && !form.view<TextInputLayout>(field).hint.isNullOrBlank())
        form.view<TextInputLayout>(R.id.tilType).editText!!.performClick()
        // The type picker (a popup menu): its first type.
        val types = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val typeList = (types as? ListView) ?: (0 until (types as android.view.ViewGroup).childCount).map { types.getChildAt(it) }.filterIsInstance<ListView>().first()
        typeList.performItemClick(typeList, 0, typeList.adapter.getItemId(0))
        AppRun.waitUntil { true }
        form.view<TextInputLayout>(R.id.tilName).editText!!.setText("ООО Васильки")
        form.view<TextInputLayout>(R.id.tilInn).editText!!.setText("7712345678")
        form.view<TextInputLayout>(R.id.tilKpp).editText!!.setText("77120100")
        assertFalse(form.view<android.view.View>(R.id.btnSave).isEnabled)
        form.view<TextInputLayout>(R.id.tilKpp).editText!!.setText("771201001")
        form.click(R.id.btnSave)
        assertTrue(AppRun.waitUntil { AppRun.backend.table("organizations").any { it["name"] == "ООО Васильки" && it["inn"] == "7712345678" && it["kpp"] == "771201001" } })
        assertEquals(MainActivity::class.java.name, RegistrationRun.next()?.component?.className)
    }
}
