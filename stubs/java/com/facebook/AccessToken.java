/*
 * Stand-in for the Facebook SDK's AccessToken: the local account that the stand-in LoginButton
 * signed in, with the permissions it was asked for.
 */
package com.facebook;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AccessToken {

    private final String userId;
    final String name;
    final String email;
    final Set<String> permissions;

    public AccessToken(String userId, String name, String email, Collection<String> permissions) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.permissions = new LinkedHashSet<>(permissions);
    }

    public String getUserId() {
        return userId;
    }
}
