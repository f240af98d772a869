package com.normero.mvp.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 传递参数
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityFragmentInitParams {
    /**
     * 布局id
     */
    int layoutId() default -1;

    /**
     * toolbar 的id
     */
    int toolbarId() default -1;

    /**
     * 是否支持滑动返回
     */
    boolean swipeBackEnabled() default false;

    /**
     * 是否有 toolbar
     */
    boolean hasToolbar() default false;

    /**
     * activity 标题
     */
    int titleResId() default -1;

    /**
     * 菜单id
     */
    int menuId() default -1;

    /**
     * 动画资源
     */
    int animationResId() default -1;

}
