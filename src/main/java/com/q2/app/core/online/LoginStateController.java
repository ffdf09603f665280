/*
 * Records the action of the most recent LoginEvent posted on the default bus. The instance is
 * created lazily and is registered on the bus only at that moment.
 */
package com.q2.app.core.online;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.LoginEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the login state it last heard of on the default bus.
 */
public class LoginStateController {

    private static LoginStateController instance;

    private LoginEvent.LoginAction loginState;

    /**
     * synchronized, so concurrent first calls create and register exactly one instance.
     */
    public static synchronized LoginStateController getInstance() {
        if (instance == null) {
            instance = new LoginStateController();
            // LoginEvents posted before the first getInstance() call are not seen, because the
            // instance is not yet registered.
            ObserverBus.getInstance().registerToDefault(instance);
        }
        return instance;
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loginState = event.getAction();
    }

    public LoginEvent.LoginAction getLoginState() {
        // Null until the first LoginEvent arrives after registration.
        return loginState;
    }
}
