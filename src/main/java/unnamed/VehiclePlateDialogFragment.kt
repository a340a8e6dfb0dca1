/*
 * Shows a bottom sheet listing the vehicle plates passed in its arguments. Tapping a plate posts
 * it as a fragment result under a fixed request key, with the plate stored in the bundle under the
 * caller-given key, and closes the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

class VehiclePlateDialogFragment : ViewBindingDialogFragment<FragmentListBinding>() {

    private val adapter = Adapter { item, _ ->
        if (item is VehiclePlate) {
            // Отправляет результат с выбранным номером под заранее переданным ключом
            val plate = item.plate
            // Without the request key argument, the plate is stored under an empty key.
            val bundle = bundleOf((arguments?.getString("argument_request_result") ?: "") to plate)
            parentFragmentManager.setFragmentResult("choose_vehicle_plate_request_key", bundle)
            dismiss()
        }
    }.apply { delegates.add(VehiclePlate::class to TextRowDelegate { (it as VehiclePlate).plate }) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentListBinding.inflate(inflater, container)

    override fun setupViews() {
        binding.title.text = arguments?.getString("argument_title") ?: ""
        with(binding.list) {
            layoutManager = LinearLayoutManager(this@VehiclePlateDialogFragment.context)
            adapter = this@VehiclePlateDialogFragment.adapter

            val vehiclePlates = arguments?.getStringArrayList("argument_vehicle_plates") ?: emptyList<String>()
            // A null element in the argument list throws here.
            val vehiclePlatesVOs = vehiclePlates.map { VehiclePlate(it!!) }
            // Posted to the list's queue, so the items are set after the current setup call
            // returns.
            post { this@VehiclePlateDialogFragment.adapter.run { setItems(vehiclePlatesVOs); notifyDataSetChanged() } }
        }

        // Closing through the image sends no result.
        binding.image.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = createBottomSheetDialog(requireContext(), view, isPeak = false)
}
