/*
 * Shows recommended apps as either a rotating banner or a single image, driven by LiveData on
 * RecommendAppViewModel. onViewCreated registers every observer first and only then starts
 * loading, so the first results reach the registered observers. Loading uses the config carried by
 * the option when one is present, and otherwise lets the view model load its own. Taps lead to the
 * app market only when the view model reports clickable, and the option's callback hears
 * onDataReady when visible becomes true and onNoData when the noApps event fires.
 */
package galbedex.lib.ui.recommendapp

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.commons.util.LogUtil
import com.youth.banner.indicator.CircleIndicator
import galbedex.lib.R
import galbedex.lib.databinding.RecommendAppFragmentBinding
import tech.eldetra.location.entity.Event
import tech.eldetra.location.entity.EventObserver
import galbedex.lib.entity.RecommendApp
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.MarketUtil

class RecommendAppFragment : BaseBindingFragment<RecommendAppViewModel, RecommendAppFragmentBinding>() {

    /**
     * setOption sets this value and onViewCreated reads it, so it must be set before the view is
     * created. When it is null, the view model loads its own config and no callbacks fire.
     */
    private var option: RecommendAppOption? = null

    override fun getLayoutId(): Int {
        return R.layout.recommend_app_fragment
    }

    override fun getViewModelClass(): Class<RecommendAppViewModel> {
        return RecommendAppViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // 轮播图数据绑定
        viewModel.apps.observe(viewLifecycleOwner, EventObserver { banners ->
            binding.d.setAdapter(ImageAdapter(banners))
                .addBannerLifecycleObserver(viewLifecycleOwner)
                .setIndicator(CircleIndicator(requireContext()))
                .setIndicatorGravity(1)
            // Without this flag no listener is attached, and banner taps do nothing.
            if (viewModel.clickable) {
                binding.d.setOnBannerListener { data: Any?, position: Int -> onBannerClick(data, position) }
            }
        })

        // 单图绑定
        viewModel.singleApp.observe(viewLifecycleOwner) { app ->
            Glide.with(this).load(app.imageUrl).apply(RequestOptions().centerCrop()).into(binding.e)
            if (viewModel.clickable) {
                binding.e.setOnClickListener { v: View -> onIconClick(v) }
            }
        }

        // 宽高比绑定
        viewModel.ratio.observe(viewLifecycleOwner, EventObserver { ratio: String ->
            var lp = binding.d.layoutParams as ConstraintLayout.LayoutParams
            // The ratio string goes straight into dimensionRatio, so a value such as "16:9" makes
            // one dimension follow the other.
            lp.dimensionRatio = ratio
            // The params are assigned back so the change is applied, and the image view gets the
            // same ratio next.
            binding.d.layoutParams = lp

            lp = binding.e.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = ratio
            binding.e.layoutParams = lp
        })

        // 轮播图循环时长
        viewModel.loopDuration.observe(viewLifecycleOwner, EventObserver { loopDuration: Int -> binding.d.setLoopTime(loopDuration.toLong()) })

        // 加载显示监听
        viewModel.visible.observe(viewLifecycleOwner) { visible: Boolean? ->
            if (visible == true) {
                // 只要有数据，通知回调
                option?.callback?.onDataReady()
                // The close control becomes visible only when closeable is true.
                if (viewModel.closeable) {
                    binding.f.visibility = View.VISIBLE
                    binding.f.setOnClickListener { v: View -> onHideClick(v) }
                }
            }
        }

        // 无数据事件监听
        viewModel.noApps.observe(viewLifecycleOwner) { event: Event<Unit> ->  // 无数据时直接回调
            option?.callback?.onNoData()
        }

        // An option that carries data takes precedence over loading the config through the view
        // model.
        if (option != null && option!!.data != null) {
            viewModel.applyConfig(option!!.data!!)
        } else {
            viewModel.loadConfig()
        }
    }

    /**
     * Null banner data is ignored, and non-null data is cast to RecommendApp.
     */
    private fun onBannerClick(data: Any?, position: Int) {
        if (data != null) {
            navigateToApp(data as RecommendApp)
        }
    }

    private fun onIconClick(v: View) {
        // The app is read at tap time, so a tap navigates to whatever single app is current.
        val app = viewModel.singleApp.value
        if (app != null) {
            LogUtil.d("RecommendApp", "点击单图：" + viewModel.singleApp.value?.imageUrl)
            navigateToApp(app)
        }
    }

    /**
     * This hides the banner, the image and the close control, and nothing in this class shows them
     * again.
     */
    private fun onHideClick(v: View) {
        binding.d.visibility = View.GONE
        binding.e.visibility = View.GONE
        binding.f.visibility = View.GONE
    }

    @Keep
    fun setOption(option: RecommendAppOption) {
        this.option = option
    }

    private fun navigateToApp(app: RecommendApp) {
        // A null markets value is passed on as an empty string.
        MarketUtil.navigateToAppMarket(requireActivity(), app.packageName, app.markets ?: "", app.detailUrl)
    }
}
