/*
 * Gives EventBus a prebuilt table of subscriber classes and the handler methods each one declares,
 * so registration can read handler details from this table. A static initializer fills one shared
 * map once, when the class loads, by passing each SimpleSubscriberInfo to putIndex, which keys the
 * entry by its subscriber class. After that the map is only read. getSubscriberInfo returns the
 * entry for an exact class match, or null when the class has no entry. The same event type often
 * appears under several classes, so one post can fan out to many registered subscribers.
 */
package com.q2.app.core;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import com.q2.app.core.events.core.AnimationEvent;
import com.q2.app.core.events.core.BackButtonPressedEvent;
import com.q2.app.core.events.core.BrowserNavigationBarToggleEvent;
import com.q2.app.core.events.core.ClearFocusEvent;
import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.core.FirstPageLoadedEvent;
import com.q2.app.core.events.core.FreezeOnlineEvent;
import com.q2.app.core.events.core.PermissionsResultEvent;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.events.core.ShowLoadingEvent;
import com.q2.app.core.events.core.StoreEventBasedJavascriptEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.core.UnFreezeOnlineEvent;
import com.q2.app.core.events.core.UpdateUnreadCountEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationSuccessEvent;
import com.q2.app.core.events.login.BiometricsLoginEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.events.login.PINLockoutEvent;
import com.q2.app.core.events.login.PINValidatedEvent;
import com.q2.app.core.events.login.PinAccountAuthenticationErrorEvent;
import com.q2.app.core.events.login.PinAccountAuthenticationSuccessEvent;
import com.q2.app.core.events.login.PinLoginFailureEvent;
import com.q2.app.core.events.login.RememberUserEvent;
import com.q2.app.core.events.login.ShowPinCodeKeyboardEvent;
import com.q2.app.core.events.login.ShowStandardLoginEvent;
import com.q2.app.core.events.mrdc.AccountSelectedEvent;
import com.q2.app.core.events.mrdc.AccountsLoadedEvent;
import com.q2.app.core.events.mrdc.ImageProcessingResultEvent;
import com.q2.app.core.events.mrdc.ProceedWithDepositEvent;
import com.q2.app.core.events.mrdc.ProcessBackImage;
import com.q2.app.core.events.mrdc.ProcessFrontImage;
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent;
import com.q2.app.core.events.nav.CloseSubViewEvent;
import com.q2.app.core.events.nav.ShowSubViewEvent;
import com.q2.app.core.events.network.DownloadEvent;
import com.q2.app.core.events.network.TranslucentStatusBarEvent;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.core.events.network.WebViewHistoryChangeEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus subscriber index: maps each subscriber class to its event handler methods.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class object. It is written only during static initialization
     * and only read afterwards, so lookups need no locking once class loading has finished.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map must be assigned before the first putIndex call because putIndex writes into it.
        // Moving this below the entries would throw a NullPointerException during class
        // initialization and make the class unusable.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry pairs a class with handler names and their event types. The library looks up
        // each method by that name with the event type as its single parameter, so renaming a
        // handler or changing its parameter needs a matching change here. The two-argument
        // SubscriberMethodInfo uses the library's default thread mode, zero priority and
        // non-sticky delivery. ShowSubViewEvent and CloseSubViewEvent are also handled by
        // MenuExtension, so both classes react to one post when both are registered.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.managers.NavigationManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showSubView", ShowSubViewEvent.class),
            new SubscriberMethodInfo("closeSubView", CloseSubViewEvent.class),
        }));

        // LoginEvent is also handled by LoginFragment and MainActivity. A posted LoginEvent
        // reaches every registered instance of all three classes.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.online.LoginStateController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginEvent", LoginEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.WebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNonNativeTouchLogin", BiometricsLoginEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.views.PinCodeView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showKeyboard", ShowPinCodeKeyboardEvent.class),
            new SubscriberMethodInfo("onPinLockoutEvent", PINLockoutEvent.class),
        }));

        // Two handlers here, loggedOff and onLoginEvent, both take LoginEvent, so a registered
        // LoginFragment gets each LoginEvent twice, once through each method.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.LoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
            new SubscriberMethodInfo("showStandardLogin", ShowStandardLoginEvent.class),
            new SubscriberMethodInfo("loggedOff", LoginEvent.class),
            new SubscriberMethodInfo("onPinLoginFailure", PinLoginFailureEvent.class),
            new SubscriberMethodInfo("onTouchLoginAfterPasswordChange", BiometricsAuthenticationErrorEvent.class),
            new SubscriberMethodInfo("onFailedLoginResponseEvent", FailedLoginResponseEvent.class),
            new SubscriberMethodInfo("onLoginEvent", LoginEvent.class),
            new SubscriberMethodInfo("onPINValidated", PINValidatedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.login.PinAccountCaptureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("errorOnAuthentication", PinAccountAuthenticationErrorEvent.class),
            new SubscriberMethodInfo("authenticationSuccess", PinAccountAuthenticationSuccessEvent.class),
            new SubscriberMethodInfo("onFailedLoginResponse", FailedLoginResponseEvent.class),
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.online.WebUiClient.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWebViewHistoryChanged", WebViewHistoryChangeEvent.class),
        }));

        // ThemeRefreshEvent goes to handleThemeRefresh in nine fragment classes in this table and
        // to onThemeRefreshEvent in MainActivity. One post reaches every one of them that is
        // registered.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.login.BiometricsEnrollFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.login.PinEnrollFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
        }));

        // BackButtonPressedEvent is handled here by OnBackButtonPressedEvent and in WebFragment by
        // onBackPressed. The capitalized name must match the declared method exactly, because
        // lookup is by name.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.mrdc.DepositResultsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("proceedWithErrorsFinished", ProceedWithDepositEvent.class),
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
            new SubscriberMethodInfo("OnBackButtonPressedEvent", BackButtonPressedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.views.LoginView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRememberUserEvent", RememberUserEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.mrdc.DepositFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
            new SubscriberMethodInfo("onClearFocusEvent", ClearFocusEvent.class),
            new SubscriberMethodInfo("handleSubmission", ImageProcessingResultEvent.class),
            new SubscriberMethodInfo("onAccountSelected", AccountSelectedEvent.class),
            new SubscriberMethodInfo("onRDCCheckImagesReceivedEvent", RDCCheckImagesReceivedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.mrdc.AccountSelectionDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAccountsLoaded", AccountsLoadedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.online.Q2WebChromeClient.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivedPermissionsEvent", PermissionsResultEvent.class),
        }));

        // The DrawerEvent handler is named onEvent here and in MainActivity. Each class resolves
        // its own method, so the same name in two classes does not clash.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.web.MenuExtension.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DrawerEvent.class),
            new SubscriberMethodInfo("onShowSubViewEvent", ShowSubViewEvent.class),
            new SubscriberMethodInfo("onCloseSubViewEvent", CloseSubViewEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.login.BiometricsCaptureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("errorOnAuthentication", BiometricsAuthenticationErrorEvent.class),
            new SubscriberMethodInfo("onFailedLoginResponse", FailedLoginResponseEvent.class),
            new SubscriberMethodInfo("onAuthenticationSuccess", BiometricsAuthenticationSuccessEvent.class),
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
        }));

        // The biometric success event also goes to BiometricsCaptureFragment. The error event also
        // goes to BiometricsCaptureFragment and to LoginFragment.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.web.KeychainExtension.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTouchAuthenticationSuccess", BiometricsAuthenticationSuccessEvent.class),
            new SubscriberMethodInfo("onTouchAuthenticationFailure", BiometricsAuthenticationErrorEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.login.PinCaptureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.online.WebFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRunJavascriptEvent", RunJavascriptEvent.class),
            new SubscriberMethodInfo("freezeOnline", FreezeOnlineEvent.class),
            new SubscriberMethodInfo("unFreezeOnline", UnFreezeOnlineEvent.class),
            new SubscriberMethodInfo("onBackPressed", BackButtonPressedEvent.class),
        }));

        // Three handlers share the name onEvent. They stay distinct because each is found by name
        // together with its parameter type, for example onEvent(DrawerEvent) versus
        // onEvent(WebNavigationEvent). A handler declared with a different parameter type would
        // not be found.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowLoadingEvent", ShowLoadingEvent.class),
            new SubscriberMethodInfo("onUpdateUnreadCountEvent", UpdateUnreadCountEvent.class),
            new SubscriberMethodInfo("onDownloadEvent", DownloadEvent.class),
            new SubscriberMethodInfo("onLoginEvent", LoginEvent.class),
            new SubscriberMethodInfo("onFailedLoginResponseEvent", FailedLoginResponseEvent.class),
            new SubscriberMethodInfo("storeJavascriptEvent", StoreEventBasedJavascriptEvent.class),
            new SubscriberMethodInfo("stopShowingFirstLoadSpinner", FirstPageLoadedEvent.class),
            new SubscriberMethodInfo("onEvent", WebNavigationEvent.class),
            new SubscriberMethodInfo("onEvent", TranslucentStatusBarEvent.class),
            new SubscriberMethodInfo("onEvent", DrawerEvent.class),
            new SubscriberMethodInfo("onAnimationEvent", AnimationEvent.class),
            new SubscriberMethodInfo("toggleBrowserNavigationView", BrowserNavigationBarToggleEvent.class),
            new SubscriberMethodInfo("onThemeRefreshEvent", ThemeRefreshEvent.class),
        }));

        // WebNavigationEvent reaches this class and MainActivity. The front and back check-image
        // events are handled only here.
        putIndex(new SimpleSubscriberInfo(com.q2.app.core.mrdc.MrdcValidator.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", WebNavigationEvent.class),
            new SubscriberMethodInfo("capturedFrontOfCheck", ProcessFrontImage.class),
            new SubscriberMethodInfo("capturedBackOfCheck", ProcessBackImage.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.q2.app.core.ui.login.BiometricsConfigurationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class),
        }));

    }

    /**
     * HashMap keeps one value per key, so a second entry for the same class would silently replace
     * the first. Each of the 22 classes above appears once.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Only the exact class object matches, so a subclass of an indexed class gets null. On null
     * the library falls back to finding that class's handlers by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // HashMap.get returns null for an unknown class, including a null argument, since no null
        // key is ever stored.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
