/*
 * Task that captures a code string at construction and, when run, passes it to the owner's
 * sendExchangeCode.
 */
package unnamed;

class ExchangeCodeRequest implements Task
{
    final GameRequestManager owner;
    private final String code;
    
    ExchangeCodeRequest(final GameRequestManager owner, final String code) {
        this.owner = owner;
        this.code = code;
    }
    
    @Override
    public void run() {
        this.owner.sendExchangeCode(this.code);
    }
}
