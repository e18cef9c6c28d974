/*
 * Declares the main-screen injection component. It takes app-wide objects such as the data manager
 * from WorkoutAppComponent and bindings from MainScreenModule, and it has one inject method per
 * screen it fills. Bindings marked MainScreenScope exist once per component instance.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

@CustomScopes.MainScreenScope
@Component(dependencies = WorkoutAppComponent.class, modules = MainScreenModule.class)
public interface MainScreenComponent {

    void inject(MainScreenActivity mainScreenActivity);

    void inject(HomeFragment fragment);

    void inject(LibraryFragment fragment);

    void inject(FilterActivity filterActivity);
}
