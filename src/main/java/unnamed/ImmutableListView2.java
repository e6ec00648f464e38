/*
 * Builds collection operations on an index-based get. createAsList returns a list view whose get,
 * size and isPartialView call back into this collection. copyIntoArray and iterator both go
 * through that view. Subclasses supply get.
 */
package unnamed;

/**
 * Collection whose elements are reached by index; its list view and iteration go through {@link #get(int)}.
 */
public
abstract class ImmutableListView2<E extends Object> extends com.google.common.collect.l<E>
{
		@Override
		public
		int copyIntoArray(final Object[] dst,
		                  final int offset)
		{
				return this.asList()
						.copyIntoArray(dst, offset);
		}

		@Override
		public
		com.google.common.collect.g<E> createAsList()
		{
				// The anonymous view keeps a reference to the enclosing collection and reads
				// elements from it on demand, so no elements are copied.
				return new com.google.common.collect.g<E>()
				{
						@Override
						public
						E get(final int index)
						{
								return ImmutableListView2.this.get(index);
						}

						@Override
						public
						boolean isPartialView()
						{
								return ImmutableListView2.this.isPartialView();
						}

						@Override
						public
						int size()
						{
								return ImmutableListView2.this.size();
						}

						@Override
						public
						Object writeReplace()
						{
								return super.writeReplace();
						}
				};
		}

		@Override
		public
		ReadOnlyIterator<E> iterator()
		{
				return this.asList()
						.iterator();
		}

		@Override
		public
		Object writeReplace()
		{
				return super.writeReplace();
		}

		public abstract
		E get(final int index);
}
