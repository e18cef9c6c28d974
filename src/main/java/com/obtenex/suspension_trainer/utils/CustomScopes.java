/*
 * Holds the Dagger scope annotations. A component marked with one keeps a single instance of each
 * binding tagged with the same scope for its own lifetime, while untagged bindings are created
 * anew on each request.
 */
package com.obtenex.suspension_trainer.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The Dagger scopes of the screen components.
 */
public class CustomScopes {

    /**
     * Runtime retention, as javax.inject expects of scope annotations.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ApplicationScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AuthScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MainScreenScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ExerciseScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface OnboardingScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PaywallScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ProgramSelectionScope {
    }
}
