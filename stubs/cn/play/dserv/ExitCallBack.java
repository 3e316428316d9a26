// Stand-in for the egame "dserv" exit prompt's callback (cn.play.dserv.ExitCallBack).
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
