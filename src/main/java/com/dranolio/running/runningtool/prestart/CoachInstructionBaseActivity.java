/*
 * Base activity for the coach-instruction screens. It sets the shared layout, which holds a
 * container for screen-specific content, a subtitle and a two-step progress indicator, and lets
 * subclasses reveal the indicator with one step highlighted. Subclasses must bind their views
 * after calling onCreate, because the layout is set there.
 */
package com.dranolio.running.runningtool.prestart;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.dranolio.running.R;

public abstract class CoachInstructionBaseActivity extends AppCompatActivity {

  @Bind(R.id.coach_instruction_container) ViewGroup detailViewContainer;
  @Bind(R.id.coach_instruction_progress_circle_1) TextView indicatorStepOne;
  @Bind(R.id.coach_instruction_progress_circle_2) TextView indicatorStepTwo;
  @Bind(R.id.coach_instruction_progress_indicator) ViewGroup progressIndicatorView;
  @Bind(R.id.coach_instruction_subtitle) TextView subtitle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_coach_instruction_base);
  }

  /**
   * Shows the indicator row and highlights only the requested step; the other circle keeps its
   * layout styling.
   */
  protected void showProgressIndicator(ProgressStep progressStep) {
    progressIndicatorView.setVisibility(View.VISIBLE);
    switch (progressStep) {
      case ONE:
        highlightIndicatorView(indicatorStepOne);
        break;
      case TWO:
        highlightIndicatorView(indicatorStepTwo);
        break;
      default:
        // do nothing
    }
  }

  /**
   * The parameter may be either step circle; it gets the selected text color and the accent round
   * background.
   */
  private void highlightIndicatorView(TextView indicatorStepOne) {
    indicatorStepOne.setTextColor(
        ContextCompat.getColor(this, R.color.coach_instruction_indicator_selected));
    indicatorStepOne.setBackground(
        ContextCompat.getDrawable(this, R.drawable.round_background_accent));
  }

  enum ProgressStep {
    ONE,
    TWO
  }
}
