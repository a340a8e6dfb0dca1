package ru.syredex.android.registration.inner.car.sts;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import unnamed.ShowMessageView;

/**
 * View api для страницы добавления СТС
 */
@OneExecution
public interface AddStsView extends MvpView, ShowMessageView {

    /**
     * Настраивает экран по конфигурации
     */
    @AddToEndSingle
    void showNewVersionConfig(AddStsContract.AddStsScreenConfig.NewVersionConfig config);

    /**
     * Показывает диалог ошибки
     */
    void showErrorDialog(String message, boolean dismissable);

    /**
     * Анимирует отображение ошибки
     */
    void startErrorAnimation();

    /**
     * Устанавливает заголовок тулбару
     *
     * @param title заголовок тулбара
     */
    @AddToEndSingle
    void setToolbarTitle(String title);

    /**
     * Устанавливает тип клавиатуры
     *
     * @param keyboardType тип клавиатуры
     */
    @AddToEndSingle
    void setKeyboard(int keyboardType);

    /**
     * Показывает баннеры
     *
     * @param banners список баннеров
     */
    void showBanners(List<?> banners);

    /**
     * Устанавливает текст для кнопки принять
     *
     * @param text текст для кнопки принять
     */
    @AddToEndSingle
    void setAcceptButtonText(String text);

    /**
     * Показывает основной контент
     */
    void showContent();

    /**
     * Показывает диалог-напоминание
     */
    void showRemindDialog();

    /**
     * Показывает лоадер
     */
    void showLoading();

    /**
     * Устанавливает фокус
     */
    void focus();

    /**
     * Управляет видимостью второй кнопки
     *
     * @param visible показывать ли
     */
    @AddToEndSingle
    void setVisibilitySecondButton(final boolean visible);

    /**
     * Показывает диалог с информацией
     *
     * @param dialog настройки диалога
     */
    void showInfoDialog(final AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog dialog);
}
