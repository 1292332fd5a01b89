package app.picker;

import Bc.Function2;

import E0.v_2;

import app.layout.CollectionUtils;

import mc.Unit;

import p0.m_2;
import p0.r_2;

public final class SurfaceContent implements Function2 {
    public final float $height;
    public final Function2 $content;
    public final v_2 $modifier;
    public final float $radius;
    public final float $width;

    /**
     * changed is accepted but never stored. invoke always passes r_2.M(1).
     */
    public SurfaceContent(v_2 modifier, float width, float height, float radius, Function2 content, int changed) {
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$radius = radius;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = r_2.M(1);
        float radius = this.$radius;
        Function2 content = this.$content;
        CollectionUtils.surface(this.$modifier, this.$width, this.$height, radius, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
