/*
 * SimpleCallback whose success and failure handlers both do nothing, for calls whose result the
 * panel ignores.
 */
package unnamed;

class EmptySimpleCallback implements SimpleCallback {
    final UserSdkPanel outer;


    EmptySimpleCallback(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onSuccess(int i) {
    }


    @Override
    public void onFailed(int i, String s) {
    }




}
