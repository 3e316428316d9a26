/*
 * Defines a Binder interface with two calls that return strings, together with its stub and proxy.
 * A service implements the abstract stub. A client passes the IBinder it receives to asInterface,
 * which returns the local object in the same process and a proxy otherwise. The proxy writes the
 * interface token, sends transaction code 1 or 2 and reads back a string. The stub checks the
 * token, calls the matching method and writes the result, so both sides must agree on the
 * descriptor and the two codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteSsoService extends IInterface {
    String getFirstValue() throws RemoteException;
    String getSecondValue() throws RemoteException;

    abstract class RemoteSsoStub extends Binder implements RemoteSsoService {
        private static final String DESCRIPTOR = "com.sina.sso.RemoteSSO";
        static final int TRANSACTION_getFirstValue = 1;
        static final int TRANSACTION_getSecondValue = 2;

        public RemoteSsoStub() {
            // Registers the descriptor so that queryLocalInterface on this binder returns this
            // object, which lets asInterface skip the proxy within one process.
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteSsoService asInterface(IBinder binder) {
            RemoteSsoService result;
            if (binder == null) {
                // A null binder yields null rather than a proxy.
                result = null;
            } else {
                IInterface local = binder.queryLocalInterface(DESCRIPTOR);
                if (local != null && local instanceof RemoteSsoService) {
                    result = (RemoteSsoService) local;
                } else {
                    result = new RemoteSsoProxy(binder);
                }
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            switch (code) {
                case TRANSACTION_getFirstValue:
                    // enforceInterface throws SecurityException when the token written by the
                    // caller doesn't match the descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    String val1 = getFirstValue();
                    // Writes the no-exception status before the string, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(val1);
                    break;
                case TRANSACTION_getSecondValue:
                    data.enforceInterface(DESCRIPTOR);
                    String val2 = getSecondValue();
                    reply.writeNoException();
                    reply.writeString(val2);
                    break;
                // For this code the reply holds only the descriptor, with no token check and no
                // exception status.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    break;
                default:
                    // Any other code falls through to Binder's default handling.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }

        static class RemoteSsoProxy implements RemoteSsoService {
            private IBinder remote;

            RemoteSsoProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getFirstValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getFirstValue, data, reply, 0);
                    // Rethrows an exception reported by the remote side before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSecondValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getSecondValue, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
