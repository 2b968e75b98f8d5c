package com.ui.videoeditor.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.SeekBar;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.ui.view.MyCardViewNew;
import unnamed.EdgeEffect;
import unnamed.NoiseEffect;
import unnamed.ColorSplitEffect;
import unnamed.FadeTransition;
import unnamed.ZoomEffect;
import unnamed.MirrorEffect;
import unnamed.SlideTransition;
import unnamed.RippleEffect;
import unnamed.WipeTransition;
import unnamed.DefaultTransition;
import unnamed.ConfigurableEffect;
import unnamed.BasicEffect;
import unnamed.InvertEffect;
import unnamed.SepiaEffect;
import unnamed.RotateTransition;
import unnamed.CrossFadeTransition;
import unnamed.GlitchEffect;
import unnamed.FlipEffect;
import unnamed.DissolveTransition;
import unnamed.ColorBalanceEffect;
import unnamed.PixelEffect;
import unnamed.ZoomTransition;
import unnamed.ChromaEffect;
import unnamed.VignetteEffect;
import unnamed.PushTransition;
import unnamed.SplitTransition;
import unnamed.TwirlEffect;
import unnamed.CircleTransition;
import unnamed.ShakeEffect;
import unnamed.FilmEffect;
import unnamed.ParticleEffectFilter;
import unnamed.SquaresEffectProgram;
import unnamed.BounceTransition;
import unnamed.SettingOption;
import unnamed.IrisEffect;
import unnamed.PageTransition;
import unnamed.StripeEffect;
import unnamed.OverlayEffect;
import unnamed.BlindsEffect;
import unnamed.CubeTransition;
import unnamed.AbstractTransition;
import unnamed.PlaceholderTransition;
import unnamed.TransformTransition;
import unnamed.CollapseEffect;
import unnamed.BloomEffect;
import unnamed.ShutterEffect;
import unnamed.WarpEffect;
import unnamed.ColorEffect;
import unnamed.SwirlEffect;
import unnamed.ParallaxEffect;
import unnamed.GrainEffect;
import unnamed.PixelateEffect;
import unnamed.ScaleEffect;
import unnamed.BrightnessEffect;
import unnamed.RadialBlurTransition;
import unnamed.ColorTintEffect;
import unnamed.ShaderEffect2;
import unnamed.LevelEffect;
import unnamed.ContrastEffect;
import unnamed.SpinTransition;
import unnamed.PresetEffectStrategy;
import unnamed.EmbossEffect;
import unnamed.HueEffect;
import unnamed.ThermalEffect;
import unnamed.ZoomBlurEffect;
import unnamed.SaturationEffect;
import unnamed.ExposureEffect;
import unnamed.BaseActivity;
import unnamed.GravityFilter;
import unnamed.BlurFilter;
import unnamed.SimpleFilter;
import unnamed.BackgroundSelectionListener;
import unnamed.PlayerCallback;
import unnamed.ZigzagTransition;
import unnamed.ColorWipeTransition;
import unnamed.MosaicEffect;
import unnamed.ExportCallbacks;
import unnamed.PlaybackObserver;

/**
 * This activity implements the click, tab, seek bar, background selection, player, card click,
 * export and playback listener interfaces itself, so one instance can be registered directly as
 * the listener for all of those sources.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener,
        BackgroundSelectionListener, Player.Listener, MyCardViewNew.CardClickListener,
        ExportCallbacks.Listener, PlayerCallback, PlaybackObserver {

    public ObjectAnimator alphaAnimator;
    public String currentTitle;

    // Maps a transition id to a new transition instance, or null for an unknown id.
    public final AbstractTransition createTransition(int id) {
        // The lookup has two stages. This outer switch tries 4, 6, 9, 13, 20, 25, 26, 32 and 38
        // first, and only ids it does not match reach the inner switch expression. An id listed in
        // both switches still compiles, but its inner entry could never be reached, so check both
        // before adding or moving an id.
        switch (id) {
            // Each call constructs a new object and nothing is cached, so two requests for the
            // same id never share an instance or its state.
            case 4:
                // Classes built from a name and an id serve several ids here. DissolveTransition,
                // for example, serves 4, 6, 9, 13 and 73 to 76, so the id passed in is the only
                // thing that tells those variants apart. The name is the class's getSimpleName(),
                // so renaming the class also changes the string every instance receives.
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 6:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 9:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 13:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 20:
                // The ids of one class need not be contiguous. ZoomBlurEffect takes 20, 25, 224
                // and 225. ColorEffect takes 26, 63 to 66, 77 to 86 and 239 to 243. ShakeEffect
                // takes 32, 38, 67 to 72 and 215 to 223. A class's variants cannot be found by
                // checking a single range.
                return new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
            case 25:
                return new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
            case 26:
                return new ColorEffect(ColorEffect.class.getSimpleName(), id);
            case 32:
                return new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
            case 38:
                return new ShakeEffect(ShakeEffect.class.getSimpleName(), id);

            // Every id the outer switch misses lands here. The inner cases cover 50 to 275 with no
            // gaps. The remaining ids below 50 (0 to 3, 5, 7, 8, 10 to 12, 14 to 19, 21 to 24, 27
            // to 31, 33 to 37 and 39 to 49), any negative id and any id above 275 all produce
            // null.
            default:
                // Arrow labels never fall through, so each id yields exactly one constructor call.
                // Because the expression's value is returned as AbstractTransition, every class
                // named below must be a subtype of it, whether it is called an effect, a filter or
                // SettingOption.
                return switch (id) {
                    // DefaultTransition and the other classes built with no arguments never
                    // receive the id. Each of them appears under exactly one id in this method, so
                    // the class alone identifies the choice.
                    case 50 -> new DefaultTransition();
                    // PushTransition covers 51 to 58, eight ids that differ only in the id passed
                    // to the constructor.
                    case 51 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 52 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 53 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 54 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 55 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 56 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 57 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 58 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 59 -> new FlipEffect();
                    case 60 -> new TwirlEffect();
                    case 61 -> new PixelEffect();
                    case 62 -> new VignetteEffect();
                    case 63 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 64 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 65 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 66 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 67 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 68 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 69 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 70 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 71 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 72 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 73 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 74 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    // FadeTransition takes 146 here and 196 to 199 further down, which is another
                    // class whose ids are split across separate runs.
                    case 75 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 76 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 77 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 78 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 79 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 80 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 81 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 82 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 83 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 84 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 85 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 86 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 87 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 88 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 89 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 90 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 91 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 92 -> new HueEffect();
                    case 93 -> new SaturationEffect();
                    case 94 -> new NoiseEffect();
                    case 95 -> new RippleEffect();
                    case 96 -> new SquaresEffectProgram();
                    case 97 -> new BloomEffect();
                    case 98 -> new InvertEffect();
                    case 99 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 100 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 101 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 102 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 103 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    // ConfigurableEffect serves only 104 and 105, again told apart by the id
                    // alone.
                    case 104 -> new ConfigurableEffect(ConfigurableEffect.class.getSimpleName(), id);
                    case 105 -> new ConfigurableEffect(ConfigurableEffect.class.getSimpleName(), id);
                    case 106 -> new SepiaEffect();
                    case 107 -> new GlitchEffect();
                    case 108 -> new BasicEffect();
                    case 109 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 110 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 111 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 112 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 113 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 114 -> new GrainEffect();
                    case 115 -> new BrightnessEffect();
                    case 116 -> new ZoomEffect();
                    case 117 -> new SwirlEffect();
                    case 118 -> new PixelateEffect();
                    // BlurFilter covers 119 to 127, nine ids. For example, 123 yields a BlurFilter
                    // whose id is 123 and whose name matches that of 119, so only the id tells
                    // them apart.
                    case 119 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 120 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 121 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 122 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 123 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 124 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 125 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 126 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 127 -> new BlurFilter(BlurFilter.class.getSimpleName(), id);
                    case 128 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 129 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 130 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 131 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    // SettingOption covers 132 to 138, seven ids built through the same
                    // name-and-id constructor as the transition classes.
                    case 132 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 133 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 134 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 135 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 136 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 137 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 138 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 139 -> new EmbossEffect();
                    case 140 -> new ColorWipeTransition();
                    case 141 -> new MirrorEffect();
                    case 142 -> new MosaicEffect();
                    case 143 -> new ColorSplitEffect();
                    case 144 -> new SimpleFilter();
                    case 145 -> new ExposureEffect();
                    case 146 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 147 -> new ShutterEffect();
                    case 148 -> new FilmEffect();
                    case 149 -> new CircleTransition(CircleTransition.class.getSimpleName(), id);
                    case 150 -> new ThermalEffect();
                    // LevelEffect takes 151 and 152, and RadialBlurTransition takes the eight ids
                    // from 153 to 160.
                    case 151 -> new LevelEffect(LevelEffect.class.getSimpleName(), id);
                    case 152 -> new LevelEffect(LevelEffect.class.getSimpleName(), id);
                    case 153 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 154 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 155 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 156 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 157 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 158 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 159 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 160 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 161 -> new OverlayEffect();
                    // PageTransition covers 162 to 189. At 28 ids it is the longest run for a
                    // single class, and the id is the only thing that separates one page variant
                    // from another.
                    case 162 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 163 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 164 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 165 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 166 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 167 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 168 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 169 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 170 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 171 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 172 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 173 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 174 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 175 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 176 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 177 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 178 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 179 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 180 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 181 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 182 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 183 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 184 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 185 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 186 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 187 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 188 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 189 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    // WipeTransition covers 190 to 195, six ids.
                    case 190 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 191 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 192 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 193 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 194 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 195 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 196 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 197 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 198 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 199 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    // CubeTransition covers 200 to 203, and ZoomTransition covers 204 to 209.
                    case 200 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 201 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 202 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 203 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 204 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 205 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 206 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 207 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 208 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 209 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 210 -> new CollapseEffect();
                    case 211 -> new IrisEffect();
                    case 212 -> new StripeEffect();
                    case 213 -> new BlindsEffect();
                    // PlaceholderTransition is built without an id, like its neighbours 210 to
                    // 213, even though the ShakeEffect run that follows passes one.
                    case 214 -> new PlaceholderTransition();
                    case 215 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 216 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 217 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 218 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 219 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 220 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 221 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 222 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 223 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 224 -> new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
                    case 225 -> new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
                    case 226 -> new ColorTintEffect();
                    case 227 -> new ContrastEffect();
                    case 228 -> new EdgeEffect();
                    case 229 -> new ZigzagTransition();
                    case 230 -> new WarpEffect();
                    case 231 -> new ShaderEffect2();
                    case 232 -> new ParallaxEffect();
                    case 233 -> new ScaleEffect();
                    case 234 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 235 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 236 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 237 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 238 -> new ChromaEffect();
                    case 239 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 240 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 241 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 242 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 243 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    // GravityFilter covers 244 to 252, nine ids. ColorBalanceEffect takes 253 and
                    // 254.
                    case 244 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 245 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 246 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 247 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 248 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 249 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 250 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 251 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 252 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 253 -> new ColorBalanceEffect(ColorBalanceEffect.class.getSimpleName(), id);
                    case 254 -> new ColorBalanceEffect(ColorBalanceEffect.class.getSimpleName(), id);
                    // SplitTransition covers 255 to 262, CrossFadeTransition covers 263 to 266,
                    // ParticleEffectFilter covers 267 to 270 and RotateTransition covers 271 to
                    // 275, which is the highest id mapped.
                    case 255 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 256 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 257 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 258 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 259 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 260 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 261 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 262 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 263 -> new CrossFadeTransition(CrossFadeTransition.class.getSimpleName(), id);
                    case 264 -> new CrossFadeTransition(CrossFadeTransition.class.getSimpleName(), id);
                    case 265 -> new CrossFadeTransition(CrossFadeTransition.class.getSimpleName(), id);
                    case 266 -> new CrossFadeTransition(CrossFadeTransition.class.getSimpleName(), id);
                    case 267 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 268 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 269 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 270 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 271 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 272 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 273 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 274 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 275 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    // This null is the only way an unknown id is reported. No exception is thrown,
                    // so callers must check for null before using the result.
                    default -> null;
                };
        }
    }
}
