package app.product.viewholder

import app.actor.listener.TextListener
import app.product.clicklisteners.PromotionAliasClickListener
import app.product.clicklisteners.PromotionUrlClickListener
import app.promotion.binding.PromotionHorizontalBinding
import app.promotion.binding.PromotionNormalBinding
import app.ui.adapter.BindingViewHolder
import app.ui.util.dimen
import app.ui.util.imageUrl
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.integrated.PromotionChildren
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** This class is responsible to show promotions. */
class PromotionViewHolder: BindingViewHolder<Any> {

    /**
     * Only one of the two bindings is ever assigned, by whichever constructor ran. Reading the
     * other one throws UninitializedPropertyAccessException.
     */
    lateinit var bindingNormalHorizontal: PromotionNormalBinding
    lateinit var bindingHorizontal: PromotionHorizontalBinding
    var requestManager: RequestManager
    var promotionType: String
    var listener: TextListener

    /**
     * This constructor create instance of ViewHolder by [binding] that it's [PromotionNormalBinding]
     * and [promotionType] that selects how it is rendered.
     * [requestManager] will be used for load image into [PromotionNormalBinding.image].
     * [listener] will be use in [click][View.setOnClickListener] for [PromotionNormalBinding.root] as
     * [PromotionAliasClickListener].
     */
    constructor(
        binding: PromotionNormalBinding,
        promotionType: String,
        requestManager: RequestManager,
        listener: TextListener
    ) : super(binding.root) {
        this.bindingNormalHorizontal = binding
        this.promotionType = promotionType
        this.requestManager = requestManager
        this.listener = listener
    }

    /**
     * This constructor create instance of ViewHolder by [binding] that it's [PromotionHorizontalBinding]
     * and [promotionType] that selects how it is rendered.
     * [requestManager] will be used for load image into [PromotionHorizontalBinding.image].
     * [listener] will be use in [click][View.setOnClickListener] for [PromotionHorizontalBinding.root] as
     * [PromotionUrlClickListener].
     */
    constructor(
        binding: PromotionHorizontalBinding,
        promotionType: String,
        requestManager: RequestManager,
        listener: TextListener
    ) : super(binding.root) {
        this.bindingHorizontal = binding
        this.promotionType = promotionType
        this.requestManager = requestManager
        this.listener = listener
    }

    override fun bind(item: Any, position: Int, isFirst: Boolean) {
        val promotion = item as PromotionChildren
        // promotionType must match the constructor used. "horizontal" needs the
        // PromotionHorizontalBinding constructor, and any other value needs the
        // PromotionNormalBinding one.
        when (promotionType) {
            "horizontal" -> {
                bindingHorizontal.let {
                    it.image.run {
                        // The horizontal form loads the promotion's image path with a leading
                        // slash added, sets no title, and clicks through by URL. Placeholder and
                        // error use the same gray shape, and the corner radius is _wpp1_3
                        // truncated to whole pixels.
                        requestManager.load(imageUrl("/${promotion.image}"))
                            .placeholder(R.drawable.shape_gray_light_radius_1_3pp)
                            .error(R.drawable.shape_gray_light_radius_1_3pp)
                            .transform(RoundedCorners(dimen<Number>(R.dimen._wpp1_3, context.resources).toInt()))
                            .into(this)
                    }
                    it.root.setOnClickListener(PromotionUrlClickListener(this, promotion))
                }
            }
            else -> {
                bindingNormalHorizontal.let {
                    it.image.run {
                        // The normal form loads the first poster's URL, shows the title and clicks
                        // through by alias. A null or empty poster list passes null to imageUrl.
                        requestManager.load(imageUrl(promotion.poster?.firstOrNull()?.url))
                            .placeholder(R.drawable.shape_gray_light_radius_1_3pp)
                            .error(R.drawable.shape_gray_light_radius_1_3pp)
                            .transform(RoundedCorners(dimen<Number>(R.dimen._wpp1_3, context.resources).toInt()))
                            .into(this)
                    }
                    it.productTitle.text = promotion.title
                    it.root.setOnClickListener(PromotionAliasClickListener(this, promotion))
                }
            }
        }
    }
}
