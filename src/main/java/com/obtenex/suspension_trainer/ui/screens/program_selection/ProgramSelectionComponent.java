/*
 * Declares the injector for the program selection activity and fragment. Its scope makes the
 * scoped presenters live once per instance; the DataManager comes from the app-wide component and
 * everything else from the module.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.ProgramSelectionScope
@Component(dependencies = WorkoutAppComponent.class, modules = ProgramSelectionModule.class)
public interface ProgramSelectionComponent {
    void inject(ProgramSelectionActivity activity);
    void inject(ProgramSelectionFragment fragment);
}
