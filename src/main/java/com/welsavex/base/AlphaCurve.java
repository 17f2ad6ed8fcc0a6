/*
 * Maps a timestamp to a value: 0 before startTime, then a linear rise to 0.5 over inDuration, and
 * once fadeOutStart is set and reached, a second linear ramp over outDuration.
 */
package com.welsavex.base;

import androidx.core.math.MathUtils;

public final class AlphaCurve {
    // 第一阶段的耗时
    public int inDuration;
    public int baseOutDuration;
    public float targetX;
    public float targetY;
    // 开始时间
    public long startTime;
    public long deltaTime;
    // 结束阶段的开始时间，负数表示尚未进入结束阶段
    public long fadeOutStart;
    // 结束阶段的变化幅度
    public float minAlpha;
    // 结束阶段的耗时
    public int outDuration;

    // 返回给定时间点的值
    public final float alphaAt(long j) {
        if (j < startTime) {
            return 0f;
        }
        if (fadeOutStart >= 0 && j >= fadeOutStart) {
            // 结束阶段
            float rise = (j - fadeOutStart) / (float) outDuration;
            rise = MathUtils.clamp(rise, 0f, 1f);
            // The ramp runs from 1 - minAlpha up to 1; with minAlpha 0.4 and half of outDuration
            // elapsed, 0.5 * 0.4 + 0.6 gives 0.8.
            return rise * minAlpha + (1f - minAlpha);
        } else {
            // 第一阶段，最多到 0.5
            float phase = (j - startTime) / (float) inDuration;
            phase = MathUtils.clamp(phase, 0f, 1f);
            return phase * 0.5f;
        }
    }
}
