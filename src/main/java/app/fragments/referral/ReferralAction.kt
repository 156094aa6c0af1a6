package app.fragments.referral

/** The referral page's bridge actions (app.share.model) under the package the web view's handler imports. */
typealias ReferralAction = app.share.model.ReferralAction
