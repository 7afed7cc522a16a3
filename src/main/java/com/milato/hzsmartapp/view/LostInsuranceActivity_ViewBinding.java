/*
 * Binds the views of LostInsuranceActivity's layout to that activity's fields and later releases
 * them. The constructor looks up each view by id in source and assigns it straight to a field of
 * target, so those fields need package access. unbind sets every one of them back to null and
 * drops target, after which a second unbind throws. Binding needs a view tree that already holds
 * every id listed.
 */
package com.milato.hzsmartapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.support.NaviView;
import com.weigan.loopview.LoopView;

public class LostInsuranceActivity_ViewBinding<T extends LostInsuranceActivity> implements Unbinder {
    /**
     * Activity receiving the views; it becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Meant for the main thread; source is the root searched for every id.
     */
    @UiThread
    public LostInsuranceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view is not of the given
        // class, naming the field from the description string. A layout change therefore fails
        // here at bind time instead of later as a null field.
        target.nv_top = Utils.findRequiredViewAsType(source, R.id.nv_insurance_lost, "field 'nv_top'", NaviView.class);
        // EditText fields from et_insurance_name to et_insurance_enginecode follow layout ids of
        // the same names, with the address1 row between them.
        target.et_insurance_name = Utils.findRequiredViewAsType(source, R.id.et_insurance_name, "field 'et_insurance_name'", EditText.class);
        target.et_insurance_phonenum = Utils.findRequiredViewAsType(source, R.id.et_insurance_phonenum, "field 'et_insurance_phonenum'", EditText.class);
        target.et_insurance_useridcode = Utils.findRequiredViewAsType(source, R.id.et_insurance_useridcode, "field 'et_insurance_useridcode'", EditText.class);
        // The address1 stem is bound twice, as a LinearLayout with the ll_ prefix and a TextView
        // with the tv_ prefix.
        target.ll_insurance_address1 = Utils.findRequiredViewAsType(source, R.id.ll_insurance_address1, "field 'll_insurance_address1'", LinearLayout.class);
        target.tv_insurance_address1 = Utils.findRequiredViewAsType(source, R.id.tv_insurance_address1, "field 'tv_insurance_address1'", TextView.class);
        target.et_insurance_address2 = Utils.findRequiredViewAsType(source, R.id.et_insurance_address2, "field 'et_insurance_address2'", EditText.class);
        target.et_insurance_carcode = Utils.findRequiredViewAsType(source, R.id.et_insurance_carcode, "field 'et_insurance_carcode'", EditText.class);
        target.et_insurance_devicecode = Utils.findRequiredViewAsType(source, R.id.et_insurance_devicecode, "field 'et_insurance_devicecode'", EditText.class);
        target.et_insurance_vin = Utils.findRequiredViewAsType(source, R.id.et_insurance_vin, "field 'et_insurance_vin'", EditText.class);
        target.et_insurance_enginecode = Utils.findRequiredViewAsType(source, R.id.et_insurance_enginecode, "field 'et_insurance_enginecode'", EditText.class);
        // The stems car_brand, son_brand, series and style each bind such a LinearLayout and
        // TextView pair.
        target.ll_insurance_car_brand = Utils.findRequiredViewAsType(source, R.id.ll_insurance_car_brand, "field 'll_insurance_car_brand'", LinearLayout.class);
        target.tv_insurance_car_brand = Utils.findRequiredViewAsType(source, R.id.tv_insurance_car_brand, "field 'tv_insurance_car_brand'", TextView.class);
        target.ll_insurance_son_brand = Utils.findRequiredViewAsType(source, R.id.ll_insurance_son_brand, "field 'll_insurance_son_brand'", LinearLayout.class);
        target.tv_insurance_son_brand = Utils.findRequiredViewAsType(source, R.id.tv_insurance_son_brand, "field 'tv_insurance_son_brand'", TextView.class);
        target.ll_insurance_series = Utils.findRequiredViewAsType(source, R.id.ll_insurance_series, "field 'll_insurance_series'", LinearLayout.class);
        target.tv_insurance_series = Utils.findRequiredViewAsType(source, R.id.tv_insurance_series, "field 'tv_insurance_series'", TextView.class);
        target.ll_insurance_style = Utils.findRequiredViewAsType(source, R.id.ll_insurance_style, "field 'll_insurance_style'", LinearLayout.class);
        target.tv_insurance_style = Utils.findRequiredViewAsType(source, R.id.tv_insurance_style, "field 'tv_insurance_style'", TextView.class);
        target.et_insurance_carprice = Utils.findRequiredViewAsType(source, R.id.et_insurance_carprice, "field 'et_insurance_carprice'", EditText.class);
        target.et_insurance_carcolor = Utils.findRequiredViewAsType(source, R.id.et_insurance_carcolor, "field 'et_insurance_carcolor'", EditText.class);
        // After the apply TextView come the four ll_insurance_ section containers, each a
        // LinearLayout.
        target.tv_insurance_applyfor = Utils.findRequiredViewAsType(source, R.id.tv_insurance_applyfor, "field 'tv_insurance_applyfor'", TextView.class);
        target.ll_insurance_input = Utils.findRequiredViewAsType(source, R.id.ll_insurance_input, "field 'll_insurance_input'", LinearLayout.class);
        target.ll_insurance_review = Utils.findRequiredViewAsType(source, R.id.ll_insurance_review, "field 'll_insurance_review'", LinearLayout.class);
        target.ll_insurance_bind = Utils.findRequiredViewAsType(source, R.id.ll_insurance_bind, "field 'll_insurance_bind'", LinearLayout.class);
        target.ll_insurance_result = Utils.findRequiredViewAsType(source, R.id.ll_insurance_result, "field 'll_insurance_result'", LinearLayout.class);
        // Field names and ids differ from here on: tv_service_company reads
        // insurance_service_company and tv_service_apply_time reads insurance_applyfor_time.
        // Renaming either side means updating the id, the field and the description string
        // together.
        target.tv_service_company = Utils.findRequiredViewAsType(source, R.id.insurance_service_company, "field 'tv_service_company'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.insurance_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.insurance_service_name, "field 'tv_service_name'", TextView.class);
        target.tv_service_apply_time = Utils.findRequiredViewAsType(source, R.id.insurance_applyfor_time, "field 'tv_service_apply_time'", TextView.class);
        target.tv_service_status = Utils.findRequiredViewAsType(source, R.id.insurance_applyfor_status, "field 'tv_service_status'", TextView.class);
        target.tv_service_other = Utils.findRequiredViewAsType(source, R.id.insurance_applyfor_other, "field 'tv_service_other'", TextView.class);
        // ll_insurance_addresslist reads ll_insurance_address1_list; the three LoopView fields and
        // a sure and cancel TextView follow.
        target.ll_insurance_addresslist = Utils.findRequiredViewAsType(source, R.id.ll_insurance_address1_list, "field 'll_insurance_addresslist'", LinearLayout.class);
        target.lv_address_province = Utils.findRequiredViewAsType(source, R.id.lv_address_province, "field 'lv_address_province'", LoopView.class);
        target.lv_address_city = Utils.findRequiredViewAsType(source, R.id.lv_address_city, "field 'lv_address_city'", LoopView.class);
        target.lv_address_area = Utils.findRequiredViewAsType(source, R.id.lv_address_area, "field 'lv_address_area'", LoopView.class);
        target.tv_address1_sure = Utils.findRequiredViewAsType(source, R.id.tv_address1_sure, "field 'tv_address1_sure'", TextView.class);
        target.tv_address1_cancel = Utils.findRequiredViewAsType(source, R.id.tv_address1_cancel, "field 'tv_address1_cancel'", TextView.class);
        // Brand-type group: a RelativeLayout, sure and cancel TextViews and a RecyclerView.
        target.rl_brand_type_list = Utils.findRequiredViewAsType(source, R.id.rl_brand_type_list, "field 'rl_brand_type_list'", RelativeLayout.class);
        target.tv_brand_type_sure = Utils.findRequiredViewAsType(source, R.id.tv_brand_type_sure, "field 'tv_brand_type_sure'", TextView.class);
        target.tv_brand_type_cancel = Utils.findRequiredViewAsType(source, R.id.tv_brand_type_cancel, "field 'tv_brand_type_cancel'", TextView.class);
        target.rv_brand_type_list = Utils.findRequiredViewAsType(source, R.id.rv_brand_type_list, "field 'rv_brand_type_list'", RecyclerView.class);
        // Last binding; a field added here needs a matching null assignment in unbind.
        target.tv_divice_name = Utils.findRequiredViewAsType(source, R.id.tv_divice_name, "field 'tv_divice_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails fast instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled in the same order, so target no longer
        // holds the bound views.
        target.nv_top = null;
        target.et_insurance_name = null;
        target.et_insurance_phonenum = null;
        target.et_insurance_useridcode = null;
        target.ll_insurance_address1 = null;
        target.tv_insurance_address1 = null;
        target.et_insurance_address2 = null;
        target.et_insurance_carcode = null;
        target.et_insurance_devicecode = null;
        target.et_insurance_vin = null;
        target.et_insurance_enginecode = null;
        target.ll_insurance_car_brand = null;
        target.tv_insurance_car_brand = null;
        target.ll_insurance_son_brand = null;
        target.tv_insurance_son_brand = null;
        target.ll_insurance_series = null;
        target.tv_insurance_series = null;
        target.ll_insurance_style = null;
        target.tv_insurance_style = null;
        target.et_insurance_carprice = null;
        target.et_insurance_carcolor = null;
        target.tv_insurance_applyfor = null;
        target.ll_insurance_input = null;
        target.ll_insurance_review = null;
        target.ll_insurance_bind = null;
        target.ll_insurance_result = null;
        target.tv_service_company = null;
        target.tv_service_type = null;
        target.tv_service_name = null;
        target.tv_service_apply_time = null;
        target.tv_service_status = null;
        target.tv_service_other = null;
        target.ll_insurance_addresslist = null;
        target.lv_address_province = null;
        target.lv_address_city = null;
        target.lv_address_area = null;
        target.tv_address1_sure = null;
        target.tv_address1_cancel = null;
        target.rl_brand_type_list = null;
        target.tv_brand_type_sure = null;
        target.tv_brand_type_cancel = null;
        target.rv_brand_type_list = null;
        target.tv_divice_name = null;

        // Clearing target marks this binder as used up for the check above.
        this.target = null;
    }
}
