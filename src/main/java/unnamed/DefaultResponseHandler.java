package unnamed;

/**
 * Stands in when HttpRequester is given no handler: the response is read and dropped.
 */
class DefaultResponseHandler implements ResponseHandler {
  final HttpRequester owner;

  DefaultResponseHandler(HttpRequester owner) {
    this.owner = owner;
  }

  @Override
  public Object parse(Object response) {
    return response;
  }

  @Override
  public void accept(Object result) {
  }

  @Override
  public void onError(CodedException exception) {
  }
}
