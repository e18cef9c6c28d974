/*
 * Hosts the settings screen. onCreate sets the layout, builds a Dagger component from the
 * application's component and a SettingsModule, injects the presenter, and points toolbar
 * navigation at onBackPressed. A resume button also calls onBackPressed. initializeUi styles the
 * toolbar title with a condensed font and places a SettingsFragment in the base content container.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.AbstractSettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;

import javax.inject.Inject;

public class SettingsActivity extends AbstractSettingsActivity implements SettingsContract.View {

	private static final String FONT_CONDENSED = "fonts/futura-condensed-medium.otf";
	@Inject SettingsContract.Presenter mSettingsPresenter;

	@BindView(R.id.tool_bar) Toolbar mToolbar;
	@BindView(R.id.toolbar_title) TextView mTitle;

	private SettingsComponent mComponent;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {

		setContentView(R.layout.activity_settings);

		super.onCreate(savedInstanceState);

		// The component is stored in mComponent only after super.onCreate returns, so
		// getSettingsComponent returns null before that point.
		mComponent = DaggerSettingsComponent.builder()
				.workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
				.settingsModule(new SettingsModule(this))
				.build();

		mComponent.inject(this);

		// setListeners dereferences mToolbar, so the toolbar must already be bound at this point
		// in onCreate.
		setListeners();
	}

	@Override public SettingsComponent getSettingsComponent() {
		return mComponent;
	}

	@Override protected void initializeUi() {

		setSupportActionBar(mToolbar);

		// When there is no support action bar, the title, icons and navigation listener are all
		// skipped, but the fragment below is still added.
		if (getSupportActionBar() != null) {

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.chevron_left);
			getSupportActionBar().setTitle("");

			mTitle.setText(R.string.settings_toolbar_title);
			mTitle.setAllCaps(true);

			Typeface typeface = Typeface.createFromAsset(getAssets(), FONT_CONDENSED);
			mTitle.setTypeface(typeface);

			mToolbar.setNavigationIcon(R.drawable.toolbar_arrow_white);

			// Placeholder listener; setListeners() installs the back navigation
			mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {}
			});
		}

		// replace swaps out whatever fragment already occupies activity_base_content, so running
		// this again leaves a single SettingsFragment rather than stacking one on another.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.activity_base_content, SettingsFragment.newInstance(true, true))
				.commit();
	}

	/**
	 * A toolbar keeps only one navigation listener, so of this one and the empty one in
	 * initializeUi, whichever is installed last takes effect.
	 */
	private void setListeners() {
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@OnClick(R.id.settings_resume) void onResumeClicked() {
		onBackPressed();
	}
}
