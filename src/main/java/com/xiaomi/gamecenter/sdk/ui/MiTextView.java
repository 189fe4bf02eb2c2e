/*
 * A TextView that sets its own text size, colour and an id equal to its hash code, and carries one
 * lazily created RelativeLayout.LayoutParams. Its positioning methods add rules to those params
 * and hand them back for the caller to apply. Every method apart from the constructors and
 * getDefaultColor first calls PatchProxy.proxy with its arguments and changeQuickRedirect, and
 * returns that result without running its own body when the result reports isSupported. Each
 * positioning method calls f(), so e() creates the params on first use and one rule is added per
 * call; successive calls therefore stack rules on the same object.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

/**
 * 统一TextView 控件
 */

public class MiTextView extends TextView implements a
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared layout params, null until f() creates them; every positioning method changes and
     * returns this same instance.
     */
    public RelativeLayout.LayoutParams a;
    /**
     * Colour applied by a(Context) in the three standard constructors and returned by
     * getDefaultColor; the click-listener constructor sets black instead and never applies it.
     */
    public int b = 0xFF7F7F7F;//缺省色

    /**
     * 初始化控件组件
     */
    public MiTextView(Context context)
    {
        super(context);
        a(context);
    }

    public MiTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        a(context);
    }

    public MiTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        a(context);
    }
    
    /**
     * Builds a clickable, enabled view with black 16sp text, empty text and the given listener
     * without calling a(context). It still sets its id from its hash code, so relative rules added
     * by other views can find it.
     */
    public MiTextView(Context context,
            final OnClickListener clickListener){
        super(context);
        setClickable(true);
        setEnabled(true);
        setId(this.hashCode());
        setTextSize(16);
        setTextColor(Color.BLACK);
        setText("");
        setOnClickListener(clickListener);
    }
    
    // 应用默认字号、颜色和id
    private void a(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1186, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setTextSize(16);
        setTextColor(b);
        // Using the hash code as the id lets the positioning methods of other views refer to this
        // one through belowView.hashCode().
        setId(this.hashCode());
    }
    
    // 创建自适应大小的布局参数
    private void e(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        a = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
    }
    
    // 布局参数为空时创建
    private void f(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Creates the params only once; later calls keep the existing object together with any
        // rules already added.
        if(a == null){
            e();
        }
    }
    
    /**
     * 获取对象原始默认色 
     */
    public int getDefaultColor() {
        return this.b;
    }
    
    /**
     * 获取配置类（RelativeLayout.LayoutParams）
     * @return RelativeLayout.LayoutParams
     */
    public RelativeLayout.LayoutParams getMiLayoutParam(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1190, new Class[0], RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        // Ensures a non-null result even if no positioning method has been called yet.
        f();
        return this.a;
    }
    
    /**
     * 设置背景图
     * @param drawable
     */
    public void setMiDrawableResource(Drawable drawable){
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1191, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        setBackgroundDrawable(drawable);
    }
    
    @Override
    public void setMiLayoutParam(RelativeLayout.LayoutParams layoutParam){
        if (PatchProxy.proxy(new Object[]{layoutParam}, this, changeQuickRedirect, false, 1188, new Class[]{RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // f() runs first and its result is then replaced; passing null clears a, so the next
        // positioning call makes fresh WRAP_CONTENT params.
        f();
        this.a = layoutParam;
    }
    
    /**
     * 设置显示文字
     * @param text 显示文字
     */
    public void setMiText(String text){
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1192, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        setText(text);
    }
    
    @Override
    public RelativeLayout.LayoutParams a(View belowView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{belowView}, this, changeQuickRedirect, false, 1193, new Class[]{View.class}, RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        // The anchor id is the other view's hash code, which matches only a view whose id was set
        // the same way, as these constructors do.
        this.a.addRule(RelativeLayout.ALIGN_TOP, belowView.hashCode());
        return this.a;
    }
    
    /** 在下方对齐
     * @param belowView
     */
    @Override
    public RelativeLayout.LayoutParams b(View belowView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{belowView}, this, changeQuickRedirect, false, 1194, new Class[]{View.class}, RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        // Places this view below the given view, using the same hash-code id matching.
        this.a.addRule(RelativeLayout.BELOW, belowView.hashCode());
        return this.a;
    }
    
    @Override
    public RelativeLayout.LayoutParams c(View mTextView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mTextView}, this, changeQuickRedirect, false, 1195, new Class[]{View.class}, RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        // Places this view to the right of the given view; the rule goes onto the shared params,
        // so it combines with any earlier alignment.
        this.a.addRule(RelativeLayout.RIGHT_OF, mTextView.hashCode());
        return this.a;
    }
    
    @Override
    public RelativeLayout.LayoutParams a() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1196, new Class[0], RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        // Parent-anchored rules take no anchor view; calling several of them on the same object,
        // such as this and b(), leaves all of those rules set.
        this.a.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return this.a;
    }
    
    @Override
    public RelativeLayout.LayoutParams b() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        this.a.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        return this.a;
    }
    
    @Override
    public RelativeLayout.LayoutParams c(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1198, new Class[0], RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        this.a.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return this.a;
    }
    
    @Override
    public RelativeLayout.LayoutParams d(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1199, new Class[0], RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        f();
        this.a.addRule(RelativeLayout.CENTER_VERTICAL);
        return this.a;
    }

}
