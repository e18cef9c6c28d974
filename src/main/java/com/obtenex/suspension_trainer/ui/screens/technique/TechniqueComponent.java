/*
 * Declares the technique screen's injector: DataManager comes from WorkoutAppComponent and the
 * presenter bindings come from TechniqueModule. Its AuthScope matches the scoped presenter
 * methods, so each component keeps one of each presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.BaseTechniqueFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.AuthScope
@Component(dependencies = {WorkoutAppComponent.class}, modules = {TechniqueModule.class})
public interface TechniqueComponent {
    void inject(TechniqueActivity activity);

    void inject(BaseTechniqueFragment fragment);
}
