/*
 * Binds the car information settings screen with Butter Knife. The constructor looks up thirteen
 * TextViews and writes them into the target's fields. It then attaches a debounced click listener
 * to fourteen views, and each listener forwards the clicked view to the target's single onClick.
 * The clicked views are also kept in this binder's own fields so that unbind can detach their
 * listeners later. unbind clears every text field and listener, then drops the target; a second
 * call throws.
 */
package com.obririx.entity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

/**
 * T is bounded by CarInfoSettingActivity, so the same binder accepts that activity or any subclass
 * of it.
 */
public class CarInfoSettingActivity_ViewBinding<T extends CarInfoSettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind uses that null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each of these fields keeps a clicked view only so that unbind can remove its listener. None is
   * read anywhere else in this class.
   */
  private View ivBackView;

  private View flCarNumberView;

  private View flCarNumberTypeView;

  private View flBrandAndModelView;

  private View flCarDisplacementView;

  private View flVinView;

  private View flEngineNumberView;

  private View flDrivingLicenseNumberView;

  private View flMaintenancePeriodView;

  private View flLastMaintainDateView;

  private View flInsurancePurchaseDateView;

  private View flAnnualExaminationDateView;

  private View flInsuranceCompanyView;

  private View tvSaveView;

  /**
   * Must run on the UI thread. Each lookup passes a description naming the field, which Butter
   * Knife puts in the error it raises when the id is absent from source or the view has the wrong
   * type.
   */
  @UiThread
  public CarInfoSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The binder assigns straight into the target's fields, so the activity must not declare these
    // fields private.
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carNumberTv'", TextView.class);
    target.carNumberTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_car_number_type, "field 'carNumberTypeTv'", TextView.class);
    target.vinTv = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'vinTv'", TextView.class);
    target.engineNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_engine_number, "field 'engineNumberTv'", TextView.class);
    target.drivingLicenseTv = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_number, "field 'drivingLicenseTv'", TextView.class);
    target.maintenancePeriodTv = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_period, "field 'maintenancePeriodTv'", TextView.class);
    target.insurancePurchaseDateTv = Utils.findRequiredViewAsType(source, R.id.tv_insurance_purchase_date, "field 'insurancePurchaseDateTv'", TextView.class);
    target.lastMaintainDateTv = Utils.findRequiredViewAsType(source, R.id.tv_last_maintain_date, "field 'lastMaintainDateTv'", TextView.class);
    target.insuranceCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'insuranceCompanyTv'", TextView.class);
    // Here the id and the field name differ: tv_brand_and_model fills carBrandTv, just as
    // tv_driving_license_number fills drivingLicenseTv above.
    target.carBrandTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_and_model, "field 'carBrandTv'", TextView.class);
    target.carDisplacementTv = Utils.findRequiredViewAsType(source, R.id.tv_car_displacement, "field 'carDisplacementTv'", TextView.class);
    // tv_inspection_period is bound for display only; no click view is wired for it below.
    target.inspectionPeriodTv = Utils.findRequiredViewAsType(source, R.id.tv_inspection_period, "field 'inspectionPeriodTv'", TextView.class);
    target.annualExaminationDateTv = Utils.findRequiredViewAsType(source, R.id.tv_annual_examination_date, "field 'annualExaminationDateTv'", TextView.class);
    // One local is reused for every click lookup. Each view is copied into its own field before
    // its listener is set, so unbind can reach it.
    View view;
    // Every click view gets a DebouncingOnClickListener, which suppresses repeated clicks that
    // arrive in quick succession. All fourteen views reach the same target.onClick, which must
    // tell them apart itself, for example by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the listener, not
        // this.target. The listener would keep calling the activity after unbind nulls the field,
        // which is why unbind also removes every listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_car_number, "method 'onClick'");
    flCarNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_car_number_type, "method 'onClick'");
    flCarNumberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_brand_and_model, "method 'onClick'");
    flBrandAndModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_car_displacement, "method 'onClick'");
    flCarDisplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vin, "method 'onClick'");
    flVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_engine_number, "method 'onClick'");
    flEngineNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_driving_license_number, "method 'onClick'");
    flDrivingLicenseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_maintenance_period, "method 'onClick'");
    flMaintenancePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_last_maintain_date, "method 'onClick'");
    flLastMaintainDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_insurance_purchase_date, "method 'onClick'");
    flInsurancePurchaseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_annual_examination_date, "method 'onClick'");
    flAnnualExaminationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_insurance_company, "method 'onClick'");
    flInsuranceCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is wired exactly like the rows, so saving also arrives through
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the field clearing below act on the same
    // reference.
    T target = this.target;
    // A second unbind fails here with IllegalStateException and does not clear anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the activity drop its references to the layout once
    // bindings are cleared.
    target.carNumberTv = null;
    target.carNumberTypeTv = null;
    target.vinTv = null;
    target.engineNumberTv = null;
    target.drivingLicenseTv = null;
    target.maintenancePeriodTv = null;
    target.insurancePurchaseDateTv = null;
    target.lastMaintainDateTv = null;
    target.insuranceCompanyTv = null;
    target.carBrandTv = null;
    target.carDisplacementTv = null;
    target.inspectionPeriodTv = null;
    target.annualExaminationDateTv = null;

    // Each stored view loses its listener before the reference is dropped, because the listener
    // holds the target directly.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCarNumberView.setOnClickListener(null);
    flCarNumberView = null;
    flCarNumberTypeView.setOnClickListener(null);
    flCarNumberTypeView = null;
    flBrandAndModelView.setOnClickListener(null);
    flBrandAndModelView = null;
    flCarDisplacementView.setOnClickListener(null);
    flCarDisplacementView = null;
    flVinView.setOnClickListener(null);
    flVinView = null;
    flEngineNumberView.setOnClickListener(null);
    flEngineNumberView = null;
    flDrivingLicenseNumberView.setOnClickListener(null);
    flDrivingLicenseNumberView = null;
    flMaintenancePeriodView.setOnClickListener(null);
    flMaintenancePeriodView = null;
    flLastMaintainDateView.setOnClickListener(null);
    flLastMaintainDateView = null;
    flInsurancePurchaseDateView.setOnClickListener(null);
    flInsurancePurchaseDateView = null;
    flAnnualExaminationDateView.setOnClickListener(null);
    flAnnualExaminationDateView = null;
    flInsuranceCompanyView.setOnClickListener(null);
    flInsuranceCompanyView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // Cleared last, so the check at the top of this method rejects any later call.
    this.target = null;
  }
}
