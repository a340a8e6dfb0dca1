/*
 * Value object for a horizontal banner request, identified by its URL. It carries a cancelled flag
 * that cancel sets and isCancelled reports. getSession wraps the URL in a WidgetLoadError whose
 * factory builds a fresh, uncancelled loader.
 */
package unnamed;

public final class HorizontalBannerLoader implements ResourceRequest {
   public final String url;
   public boolean loading;

   public HorizontalBannerLoader(String url) {
      this.url = url;
      this.loading = false;
   }

   @Override
   public final Loader2 getSession() {
      return new WidgetLoadError(this.url, HorizontalBannerLoader::new);
   }

   @Override
   public final boolean isCancelled() {
      return this.loading;
   }

   @Override
   public final void cancel() {
      this.loading = true;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof HorizontalBannerLoader) {
            HorizontalBannerLoader horizontalLoader = (HorizontalBannerLoader)other;
            // Equality and the hash both include the flag, so cancel changes how an instance
            // compares and hashes; two loaders for the same URL match only when both or neither
            // are cancelled.
            return this.url.equals(horizontalLoader.url) && this.loading == horizontalLoader.loading;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String getUrl() {
      return this.url;
   }

   @Override
   public final int hashCode() {
      int hashCode = this.url.hashCode();
      return Boolean.hashCode(this.loading) + hashCode * 31;
   }

   @Override
   public final String toString() {
      return "HorizontalBannerBlockLoaderVO(url=" + this.url + ", isLoading=" + this.loading + ")";
   }
}
