/*
 * Declares a contract with key setup, input checking, a success callback and an availability
 * query.
 */
package com.lordafen.mod.tileentities.interfaces;

public interface IAuthentication {
    boolean authenticate(String input);
    void setupAuthentication(String key);
    void onAuthenticateSuccess();
    boolean isAuthenticationAvailable();
}
