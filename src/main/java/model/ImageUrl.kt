package model

import com.bumptech.glide.load.model.GlideUrl

// A URL with headers, as Glide loads it.
typealias ImageUrl = GlideUrl
