/*
 * Stand-in for the Facebook SDK's LoginButton, a sign-in service that can't be had here. A click
 * signs in the one local account named by the system properties "facebook.account.id",
 * "facebook.account.name" and "facebook.account.email" and calls onSuccess; with no account id set
 * it calls onCancel.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

    private List<String> permissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn();
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void logIn() {
        if (callback == null) {
            return;
        }
        String id = System.getProperty("facebook.account.id");
        if (id == null || id.isEmpty()) {
            callback.onCancel();
            return;
        }
        AccessToken token = new AccessToken(id, System.getProperty("facebook.account.name"),
                System.getProperty("facebook.account.email"), permissions);
        callback.onSuccess(new LoginResult(token));
    }
}
