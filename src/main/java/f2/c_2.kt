package f2

import com.bumptech.glide.load.resource.SimpleResource

// Glide's resource that just holds its data.
typealias c_2<T> = SimpleResource<T>
