package ru.syredex.android.communal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import ru.syredex.android.common.utils.setErrorVisible
import unnamed.BaseLayoutFragment
import unnamed.FragmentCommunalBinding
import unnamed.addTextWatcher
import unnamed.getInputText
import moxy.ktx.moxyPresenter
import ru.syredex.android.R

/**
 * Communal Fragment
 *
 * Отображает экран для ввода адреса: улица, дом, квартира.
 *
 * Реализует MVP через Moxy:
 * - [CommunalPresenter] — управляет логикой и состояниями
 * - [CommunalView] — взаимодействует с UI через методы [setFieldErrors], [showThanksDialog]
 *
 * Использует ViewBinding ([FragmentCommunalBinding]) для доступа к UI-элементам.
 *
 * Основные возможности:
 * - Ввод адреса: улица, дом, квартира;
 * - Визуальная индикация ошибок полей, ошибка поля сбрасывается при вводе текста;
 * - Отправка адреса по кнопке или по действию Done на клавиатуре.
 *
 * Навигация:
 * - Возврат в главный экран через toolbar (→ `action_communalFragment_to_mainActivity`);
 * - Показ диалога благодарности (→ `action_communalFragment_to_communalThanksDialog`).
 */
class CommunalFragment : BaseLayoutFragment(R.layout.fragment_communal), CommunalView {

    private val presenter by moxyPresenter { CommunalPresenter() }

    private var _binding: FragmentCommunalBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Passes street, building and flat text in that order. The presenter decides validity and
     * reports back through setFieldErrors.
     */
    private fun submitAddress() {
        with(binding) {
            presenter.onSubmit(
                tilStreet.getInputText(),
                tilBuilding.getInputText(),
                tilFlat.getInputText(),
            )
        }
    }

    private fun setupTextWatchers() {
        with(binding) {
            // Any edit to a field clears the error of that field only.
            tilStreet.addTextWatcher { _, _, _, _ ->
                tilStreet.setErrorVisible(false)
            }
            tilBuilding.addTextWatcher { _, _, _, _ ->
                tilBuilding.setErrorVisible(false)
            }
            tilFlat.addTextWatcher { _, _, _, _ ->
                tilFlat.setErrorVisible(false)
            }

            // Отправка адреса по действию Done на клавиатуре
            tilFlat
                .editText
                ?.setOnEditorActionListener { _, i_optional, keyEvent_optional ->
                    var i = false

                    // Only the Done action is consumed. Returning false for other actions leaves
                    // them to the default handling.
                    when (i_optional) {
                        EditorInfo.IME_ACTION_DONE -> {
                            submitAddress()

                            i = true
                        }
                    }

                    return@setOnEditorActionListener i
                }
        }
    }

    override fun showThanksDialog() {
        val navController = findNavController()
        navController.navigate(R.id.action_communalFragment_to_communalThanksDialog)
    }

    /**
     * True shows the error on its field and false hides it. house maps to tilBuilding.
     */
    override fun setFieldErrors(
        street: Boolean,
        house: Boolean,
        flat: Boolean,
    ) {
        binding.tilStreet.setErrorVisible(street)
        binding.tilBuilding.setErrorVisible(house)
        binding.tilFlat.setErrorVisible(flat)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        _binding = FragmentCommunalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setTitle(resources.getString(R.string.communal_toolbar_title))
            setNavigationOnClickListener {
                val navController = this@CommunalFragment.findNavController()
                navController.navigate(R.id.action_communalFragment_to_mainActivity)
            }
        }

        // Обработчик клика по кнопке отправки
        binding.btnSubmit.setOnClickListener {
            submitAddress()
        }

        // Сброс ошибок полей при вводе текста
        setupTextWatchers()
    }
}
