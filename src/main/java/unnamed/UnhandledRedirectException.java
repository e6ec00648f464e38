/*
 * Bad-response exception for a redirect that was not followed, with a message built once at
 * construction.
 */
package unnamed;

public final class UnhandledRedirectException extends BadResponseException {
   private final String message;

   public UnhandledRedirectException(EventFlow response, String cachedResponseText) {
      super(response, cachedResponseText);
      // Message form: Unhandled redirect: METHOD url. Status: code. Text: "cached body", with the
      // body quoted as it was passed in.
      StringBuilder builder = (new StringBuilder()).append("Unhandled redirect: ").append(response.getRequestDataItem().getRequest().getMethod().value).append(" ").append(response.getRequestDataItem().getRequest().getUrl()).append(". Status: ").append(response.getStatusCodeValue()).append(". Text: \"");
      this.message = builder.append(cachedResponseText).append('"').toString();
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
