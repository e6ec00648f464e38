package transform

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

// Glide's bitmap transformations.
typealias CenterCropTransformation = CenterCrop
typealias CenterInsideTransformation = CenterInside
typealias FitCenterTransformation = FitCenter
typealias RoundedCornersTransformation = RoundedCorners
