/*
 * Supplies the easing curves for a tab transition. getInterpolator maps a style id to one of two
 * shared instances, each giving an accelerate curve, a decelerate curve and a scale factor that
 * defaults to 1.
 */
package com.welberia.lcq.hlh.lib.SmartTabLayout;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** Pair of interpolations with an optional scale factor, selectable by id. */
public abstract class TabInterpolator {

  /** Accelerating part of the transition. */
  public abstract float accelerate(float x);

  /** Decelerating part of the transition. */
  public abstract float decelerate(float x);

  public float scale(float x) {
    return 1;
  }

  /*
   * 获取过度 在libSmartTab中，有两种实现，加速/减速  和  线性
   */
  public static TabInterpolator getInterpolator(final int styleId) {
    // Only ids 0 and 1 are accepted, and any other id throws.
    switch (styleId) {
      case 0:
        return ACCELERATE_DECELERATE;
      case 1:
        return LINEAR;
      default:
        throw new IllegalArgumentException("Unknown id: " + styleId);
    }
  }

  public static final TabInterpolator ACCELERATE_DECELERATE = new AccelerateDecelerateTabInterpolator();
  public static final TabInterpolator LINEAR = new LinearTabInterpolator();

  /*
   * 加速/减速 过度
   */
  public static final class AccelerateDecelerateTabInterpolator extends TabInterpolator {

    /**
     * With factor 3 these curves are x^6 and 1-(1-x)^6, so both run from 0 to 1 at opposite
     * speeds.
     */
    private final Interpolator accelerateInterpolator = new AccelerateInterpolator(3);
    private final Interpolator decelerateInterpolator = new DecelerateInterpolator(3);

    @Override
    public final float accelerate(float x) {
      return accelerateInterpolator.getInterpolation(x);
    }

    @Override
    public final float decelerate(float x) {
      return decelerateInterpolator.getInterpolation(x);
    }

    @Override
    public final float scale(float x) {
      // At x=0 both curves are 0, giving 1; at x=0.5 accelerate is 0.015625 and decelerate
      // 0.984375, so the result is 1/1.96875, about 0.51.
      return 1 / (1 - accelerate(x) + decelerate(x));
    }
  }

  /*
   * 线性 过度
   */
  public static final class LinearTabInterpolator extends TabInterpolator {

    @Override
    public final float accelerate(float x) {
      return x;
    }

    @Override
    public final float decelerate(float x) {
      return x;
    }
  }
}
