/*
 * Queues signed JSON requests to the game servers and dispatches their replies into game state and
 * screens. Public entry points check login state, and a sendX method then draws a random request
 * id and builds the data object. Each sendX passes that object to buildRequest, which adds the
 * shared envelope fields and an MD5 signature partly built by buildSignString, and appends the
 * result to pendingRequests. A worker thread started by the constructor runs run(): it takes the
 * head of that queue, picks one of three server URLs by action, RSA-encrypts the URL-encoded body
 * and posts it. The reply's id is compared with the per-action id fields to choose a handleX
 * method, which updates GameState, saves it and notifies the matching screen. The singleton,
 * userId, the id fields and the queue are shared between caller threads and the worker.
 */
package unnamed;

import android.os.Message;

import com.quavevio.sdk.QuaveVioSDK;
import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance starts one worker thread in its constructor. Requests are produced on any caller
 * thread and consumed by that worker, which is the only code that removes queue entries.
 */
public class GameRequestManager implements Runnable
{
	/**
	 * Created lazily by getInstance. Many methods go through getInstance() rather than this, so
	 * they read and write this shared instance.
	 */
	static GameRequestManager instance;
	
	public static final String wxPlatformId = "WX"; // 微信
	public static final String weiboPlatformId = "Weibo"; // 新浪微博
	public static final int codeOne = 1;
	public static final int codeTwo = 2;
	public static final int codeThree = 3;
	public static final int codeFour = 4;
	public static final int codeFive = 5;
	public static final int codeSix = 6;
	public static final int codeSeven = 7;
	public static final int codeEight = 8;
	public static final int codeEleven = 11;
	/**
	 * Sent as channel_id in every request and included in the signature; activation and offline
	 * uploads also send it as channel. Because it is public and static, a change affects every
	 * request built afterwards.
	 */
	public static  String channelId = "001";

	/**
	 * Set by the loginAndX methods when no user is logged in, to a Task built with the arguments
	 * of the request that was waiting for login. It is replaced by the next setListener and
	 * emptied only by clearListener.
	 */
	Task listener;

	/**
	 * run() sends five old-node actions here, the three charge actions to loveServerUrl and
	 * everything else to newServerUrl. Each URL is read once from ServerConfig, with a built-in
	 * default.
	 */
	final String oldServerUrl = ServerConfig.get("oldServerUrl", "http://game-old.example/GameHandler.ashx");
	
	final String newServerUrl = ServerConfig.get("newServerUrl", "http://game-new.example/StarGameHandler.ashx");
	
	final String loveServerUrl = ServerConfig.get("loveServerUrl", "http://charge.example/LoveGameHandler.ashx");
	
	final String signKey = "SIGN_KEY_PLACEHOLDER";
	
	/**
	 * Empty until handleLoginResponse stores the user_id from a charge login reply. A null or
	 * empty value is what the loginAndX methods treat as logged out. It is sent as user_Id and
	 * signed in every request.
	 */
	public String userId = "";
	
	/**
	 * Each action string serves twice: as the request's action field, which run() uses to choose
	 * the server, and as the key buildSignString uses to decide how the data object is signed.
	 */
	final String doTaskAction = "game.mmd.do_task";
	
	final String productChangeAction = "game.mmd.product_change";
	
	final String everyPassMissionAction = "game.mmd.every_pass_mission";
	
	final String submitBugAction = "game.mmd.submit_bug";
	
	final String sharePlatformAction = "game.mmd.share_platform";
	
	final String chargePushOrderAction = "play.cn.charge.push_order";
	
	final String lgOrderConsumeAction = "play.cn.lg_order_consume";
	
	final String getPetRewardAction = "game.mmd.get_pet_reward";	
	
	final String bulletinAction = "game.mmd.bulletin";
	
	final String scoreUploadAction = "game.mmd.score_upload";
	
	final String rankAction = "game.mmd.rank";
	
	final String shopQueryAction = "game.mmd.shop_query";

	final String achievementsAction = "game.mmd.achievements";
	
	final String achievementsUploadAction = "game.mmd.achievements_upload";
	
	final String getBulletinRewardAction = "game.mmd.get_bulletin_reward";
	
	final String activateAction = "game.mmd.activate";
	
	final String noLoginUploadAction = "game.mmd.no_login_upload";
	
	final String sellRecordUploadAction = "game.mmd.sell_record_upload";
	
	final String consumeExchangeCodeAction = "game.mmd.consume_exchange_code";
	
	final String quickRegisterAction = "game.mmd.quick_register";
	
	final String loginAction = "game.mmd.login";
	
	final String rankRewardConsumeAction = "game.mmd.rank_reward_consume";
	
	final String chargeLoginAction = "play.cn.charge.login";
	
	/**
	 * Each id field holds the id of the most recent request of its action, and run() matches a
	 * reply to its handler by comparing the reply id with these. If a second request of the same
	 * action is queued before the first reply arrives, the first reply no longer matches and only
	 * closes the loading indicator.
	 */
	int doTaskRequestId = -1;
	
	int productChangeRequestId = -1;
	
	int pushOrderRequestId = -1;
	
	int consumeOrderRequestId = -1;
	
	int sharePlatformRequestId = -1;

	int missionRequestId = -1;

	int petRewardRequestId = -1;
	
	int bulletinRequestId = -1;
	
	int scoreRequestId = -1;
	
	int rankRequestId = -1;
	
	int shopRequestId = -1;
	
	int achievementsRequestId = -1;
	
	int achievementUploadRequestId = -1;
	
	int bulletinRewardRequestId = -1;
	
	int activateRequestId = -1;
	
	int missionOfflineRequestId = -1;
	
	int sellRecordRequestId = -1;
	
	int exchangeRequestId = -1;
	
	int quickRegisterRequestId = -1;
	
	int loginRequestId = -1;
	
	int rankRewardRequestId = -1;
	
	int chargeLoginRequestId = -1;
	
	/**
	 * Source of the eight-digit ids drawn by generateRequestId.
	 */
	Random random = new Random();
	
	public static GameRequestManager getInstance()
	{
		if (instance == null)
		{
			instance = new GameRequestManager();
		}

		return instance;
	}
		
	public void setListener(Task paramTask) 
	{
		listener = null;
		listener = paramTask;		
	}
	
	public Task getListener()
	{
		return listener;
	}
	
	public void clearListener()
	{
		listener = null;
	}

	/**
	 * Every loginAndX method follows this pattern. With no user id, it stores a Task holding the
	 * request's arguments as the listener and starts the SDK login instead of sending. With a user
	 * id, it queues the request directly. If the SDK has not finished initialising, nothing is
	 * queued and only a failure message is printed.
	 */
	public void loginAndDoTask() 
	{				
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new DoTaskRequest(this));
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}				
		}
		else
		{
			sendDoTask();
		}			
	}
	
	/**
	 * run() also re-enters this while polling for paid orders, so each call queues one more
	 * push_order request, or re-registers the Task if the user id was lost.
	 */
	public void loginAndPushOrder() 
	{		
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new PushOrderRequest(this));	
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}			
		}
		else
		{	
			sendPushOrder();
		}
		
	}
	
	/**
	 * The order numbers wait inside the ConsumeOrdersRequest until login completes. orderNos must
	 * not be null, because sendConsumeOrders reads its length.
	 */
	public void loginAndConsumeOrders(String[] orderNos) 
	{
		//订单确定 
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new ConsumeOrdersRequest(this,orderNos));
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}			
		}		
		else
		{
			sendConsumeOrders(orderNos);
		}	
	}
	
	/**
	 * Unlike the loginAndX methods, this does nothing when no user is logged in; the share is
	 * neither stored nor retried.
	 */
	public void sharePlatform(String platformId)
	{
		if(getInstance().userId != null && !getInstance().userId.equals(""))
		{
			sendSharePlatform(platformId);
		}	
	}
	
	/**
	 * Passes its arguments straight to sendMissionRequest. That call empties extraPropLists, so
	 * the caller's map is cleared once the request is queued.
	 */
	public void sendMission(int nowLevel,boolean success,String rand,
			int[] basePropListIds,int[] basePropListNums,int[] planPropListIds, int[] planPropListNums,HashMap<Integer,Integer> extraPropLists,boolean showPropWindow)
	{
			
		sendMissionRequest(nowLevel,success,rand,basePropListIds,basePropListNums,planPropListIds, planPropListNums,extraPropLists,showPropWindow);

	}
	
	/**
	 * Takes the same arguments as sendMission but sends the no-login upload action, which adds
	 * device fields. It is not gated on login, so user_Id may be empty.
	 */
	public void sendMissionOffline(int nowLevel,boolean success,String rand,
			int[] basePropListIds,int[] basePropListNums,int[] planPropListIds, int[] planPropListNums,HashMap<Integer,Integer> extraPropLists,boolean showPropWindow)
	{		
		
		sendMissionOfflineRequest(nowLevel,success,rand,basePropListIds,basePropListNums,planPropListIds, planPropListNums,extraPropLists,showPropWindow);

	}
	
	
	/**
	 * type reaches the request's type field, while the level field is read from GameState.stage
	 * inside sendPetReward.
	 */
	public void loginAndGetPetReward(int type) 
	{		
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new PetRewardRequest(this,type));	
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}			
		}
		else
		{	
			sendPetReward(type);
		}		
	}
	
	/**
	 * Silently skipped when logged out. The reply fills MapScene through handleBulletinResponse.
	 */
	public void loadBulletin() 
	{		
		if(getInstance().userId != null && !getInstance().userId.equals(""))
		{
			sendBulletin();
		}		
	}
	
	/**
	 * Skipped when logged out. Its reply has no matching branch in run(), so it only closes the
	 * loading indicator.
	 */
	public void getBulletinReward(int bulletinId) 
	{		
		if(getInstance().userId != null && !getInstance().userId.equals(""))
		{
			sendBulletinReward(bulletinId);
		}		
	}
	
	/**
	 * Skipped once MainActivity.isActivate is set; run() sets that flag when the activation reply
	 * arrives.
	 */
	public void activate()
	{
		if(!MainActivity.isActivate)
		{
			sendActivate();
		}		
	}
	
	/**
	 * Gated on GameManager.canUpload rather than on login. The reply only closes loading.
	 */
	public void reportSellRecord(int id)
	{
		if(GameManager.canUpload())
		{
			sendSellRecord(id);
		}
	}
	
	/**
	 * The code is held in the ExchangeCodeRequest until login completes. Its reply goes to
	 * handleConsumeResponse and then to the CdKey screen.
	 */
	public void loginAndConsumeExchangeCode(String exchangeCode)
	{
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new ExchangeCodeRequest(this,exchangeCode));	
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}			
		}
		else
		{	
			sendExchangeCode(exchangeCode);
		}
	}
	
	/**
	 * Skipped when logged out. The rank reward reply has no matching branch, so only loading is
	 * closed.
	 */
	public void consumeRankReward()
	{
		if(getInstance().userId != null && !getInstance().userId.equals(""))
		{
			sendRankReward();
		}
		
	}
	
	/**
	 * Sent without any login check. Its reply is what sets userId, in handleLoginResponse.
	 */
	public void chargeLogin(String code) 
	{		
		sendChargeLogin(code);
	}
	
	/**
	 * The reply is matched in run() but only closes the loading indicator; nothing from it is
	 * stored.
	 */
	public void quickRegister()
	{
		sendQuickRegister();
		
	}
	
	/**
	 * Like quickRegister, the reply only closes loading, and userId stays unchanged.
	 */
	public void login(String nickName,String password)
	{
		sendLogin(nickName,password);
	}
	
	/**
	 * score and round are kept in the ScoreRequest while login is pending. The star id is added
	 * from GameState only when the request is built.
	 */
	public void loginAndUploadScore(int score,int round) 
	{
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new ScoreRequest(this,score,round));
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}			
		}
		else
		{
			sendScore(score,round);
		}	
	}
	
	/**
	 * The reply reaches RankingScreen only if a ranking screen is current when it arrives.
	 */
	public void loginAndQueryRank() 
	{
		// 查询排行榜
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new RankRequest(this));
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}
				
		}
		else
		{
			// 直接请求
			sendRank();
		}
	}
	
	/**
	 * The reply is passed to the ShopScreen instance only if one exists at that moment.
	 */
	public void loginAndQueryShop()
	{
		// 查询商店信息 

		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new ShopRequest(this));
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}				
		}
		else
		{
			// 直接请求
			sendShop();
		}
	}

	/**
	 * The reply is passed on only while a TaskListScene instance exists.
	 */
	public void loginAndQueryAchievements()
	{
		// 查询成就信息
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new AchievementsRequest(this));	
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}				
		}
		else
		{
			// 直接请求
			sendAchievements();
		}
	}
	
	/**
	 * The upload reply has no handler branch, so only loading is closed.
	 */
	public void loginAndUploadAchievement(int taskId)
	{
		if(getInstance().userId == null || getInstance().userId.equals(""))
		{
			getInstance().setListener(new AchievementUploadRequest(this,taskId));	
			if(QuaveVioSDK.isInitOK)
			{
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
			else
			{
				noop();
				System.out.println("登录失败");
			}		
		}
		else
		{
			sendAchievementUpload(taskId);
		}	
	}
	
	/**
	 * Wraps a data object in the common envelope and signs it. Every top-level key except data
	 * contributes key=value with its string value, and data contributes data= followed by
	 * buildSignString's result. The pairs are sorted as strings and joined with no separator, then
	 * _key= and the secret are appended and the MD5 hex digest is stored as sign. For example,
	 * action a, channel 001, id 12345678, empty user id and no data give the text
	 * action=achannel_id=001id=12345678user_Id=_key= followed by the secret.
	 */
	private JSONObject buildRequest(int id, String action, JSONObject paramJSONObject) 
	{
		JSONObject localJSONObject1 = new JSONObject();
		try 
		{
			localJSONObject1.put("action", action);
			localJSONObject1.put("channel_id", channelId);
			// With a null data argument, org.json's put removes the key instead of storing null,
			// so data is then neither sent nor signed and buildSignString is not called.
			localJSONObject1.put("data", paramJSONObject);
			localJSONObject1.put("id", "" + id);
			localJSONObject1.put("user_Id", userId);

			List<String> localArrayList = new ArrayList<String>();
			Iterator<String> localIterator = localJSONObject1.keys();
			while (localIterator.hasNext()) 
			{
				String str1 = localIterator.next();
				// The cast requires every other envelope value to be a String. That holds because
				// id is built as text and channelId and userId are strings.
				String str2 = str1.equals("data")? buildSignString(action,paramJSONObject): (String)localJSONObject1.get(str1);
				localArrayList.add(str1 + "=" + str2);
			}

			// Sorting whole pair strings orders them by key: action, channel_id, data, id,
			// user_Id, since lowercase u follows the other initials.
			Collections.sort(localArrayList);
			String str3 = "";
			for (int i = 0; i < localArrayList.size(); i++)
			{
				str3 = str3 + localArrayList.get(i);
			}

			// The secret goes after the sorted pairs. Changing any key name, value or this suffix
			// changes the digest the server must reproduce. sign is added only after the key walk,
			// so it is not part of its own input.
			String str4 = Md5Util.md5Hex(str3 + "_key=" + "SIGN_KEY_PLACEHOLDER");
			localJSONObject1.put("sign", str4);
		} 
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}

		return localJSONObject1;
	}
	
	//构建签名字符串
	public String buildSignString(String action,JSONObject jsonData)
	{
		// Returns the text that stands for the data object inside the signature. The branch is
		// chosen first by whether a pro_list key is present, then by action. The mission, offline
		// upload and order-consume branches return their own complete text, while the others fall
		// through to the task_id or platform_id suffix at the end. An action with no branch and
		// neither key yields an empty string.
		String signString = "";
		
		try 
		{
			// pro_list entries are ordered by number ascending and written as number=pro_id with
			// no key names. For example, number 3 for pro_id 7 and number 1 for pro_id 2 give
			// 1=23=7.
			if(jsonData != null && !jsonData.isNull("pro_list"))
			{
				JSONArray list = (JSONArray)jsonData.get("pro_list");
				
				int[] numA = new int[list.length()];
				
				String[] stringA = new String[list.length()];
				
				for(int i=0;i<list.length();i++)
				{
					JSONObject obj = list.getJSONObject(i);
					// The casts need number and pro_id stored as Integer objects, which is what
					// put with an int produces.
					numA[i] = (Integer)obj.get("number");
					stringA[i] = ""+(Integer)obj.get("pro_id");
				}
				
				// A pairwise exchange sort that swaps both arrays together, so each number keeps
				// its pro_id.
				for (int i = 0; i < numA.length; i++)
				{
					for (int j = i + 1; j < numA.length; j++)
					{
						if (numA[i] > numA[j])
						{
							int temp = numA[i];
							String tempStr = stringA[i];
							
							numA[i] = numA[j];
							stringA[i] = stringA[j];
							
							numA[j] = temp;
							stringA[j] = tempStr;
						}
					}
				}
				
				for(int i=0;i<numA.length;i++)
				{
					signString+=numA[i]+"="+stringA[i];
				}
			}
			else if(jsonData != null && action.equals(everyPassMissionAction))
			{				
				JSONArray list1 = (JSONArray)jsonData.get("pro_list1");
				JSONArray list2 = (JSONArray)jsonData.get("pro_list2");
				JSONArray list3 = (JSONArray)jsonData.get("pro_list3"); 		
				
				// Gathering the three arrays into one JSONArray lets a single loop handle them by
				// index 0 to 2, matching result[i].
				JSONArray jsonArray = new JSONArray();
				
				jsonArray.put(list1);
				jsonArray.put(list2);
				jsonArray.put(list3);
				
				String[] result = new String[3];
				result[0] = "";
				result[1] = "";
				result[2] = "";
				
				for(int i=0;i<jsonArray.length();i++)
				{
					//数量大小
					int[] numA = new int[((JSONArray)jsonArray.get(i)).length()];
				
					String[] stringA = new String[((JSONArray)jsonArray.get(i)).length()];
				
					for(int j=0;j<((JSONArray)jsonArray.get(i)).length();j++)
					{
						JSONObject obj = ((JSONArray)jsonArray.get(i)).getJSONObject(j);
						numA[j] = (Integer)obj.get("number");
						stringA[j] = ""+(Integer)obj.get("pro_id");
					}
				
					for (int j = 0; j < numA.length; j++)
					{
						for (int m = j + 1; m < numA.length; m++)
						{
							if (numA[j] > numA[m])
							{
								int temp = numA[j];
								String tempStr = stringA[j];
							
								numA[j] = numA[m];
								stringA[j] = stringA[m];
							
								numA[m] = temp;
								stringA[m] = tempStr;
							}
						}
					}
				
					for(int k=0;k<numA.length;k++)
					{
						result[i] += numA[k]+"="+stringA[k];
					}
				}
				
				ArrayList<String> localArrayList = new ArrayList<String>();
				for(Iterator<String> iterator = jsonData.keys(); iterator.hasNext();)
				{
					String str1 = iterator.next();
					String str2;
					if(str1.equals("pro_list1"))
						str2 = result[0];
					else if(str1.equals("pro_list2"))
						str2 = result[1];
					else if(str1.equals("pro_list3"))
						str2 = result[2];
					else
						str2 = (String)jsonData.get(str1);
					
					localArrayList.add((new StringBuilder()).append(str1).append("=").append(str2).toString());
				}

				Collections.sort(localArrayList);
				String str = "";
				for (int i = 0; i < localArrayList.size(); i++)
				{
					str = str + localArrayList.get(i);
				}
				
				// Returns here, so the task_id and platform_id suffix below is not added for this
				// action.
				return str;
			}
			else if(jsonData != null && action.equals(lgOrderConsumeAction))
			{				
				JSONArray list = (JSONArray)jsonData.get("order_list");
				
				String[] stringA = new String[list.length()];
				
				ArrayList<String> localArrayList = new ArrayList<String>();
				for(int i=0;i<list.length();i++)
				{
					JSONObject obj = list.getJSONObject(i);
					stringA[i] = ""+(String)obj.get("order_no");
					localArrayList.add(stringA[i]);
				}
				
				Collections.sort(localArrayList);
				String str = "";
				for (int i = 0; i < localArrayList.size(); i++)
				{
					str = str + "order_no="+ localArrayList.get(i);
				}
				
				return str;		
			}
			else if(jsonData != null && action.equals(getPetRewardAction))
			{
				System.out.println("需要排序");
				signString += "level=" + jsonData.getInt("level");
				
				signString += "type=" + jsonData.getInt("type");
			}
			else if(jsonData != null && action.equals(scoreUploadAction))
			{
				signString += "round=" + jsonData.getInt("round");
				
				signString += "score=" + jsonData.getInt("score");
				
				signString += "starId=" + jsonData.getInt("starId");
			}
			else if(jsonData != null && action.equals(achievementsUploadAction))
			{
				signString += "achievementId=" + jsonData.getInt("achievementId");
			}
			else if(jsonData != null && action.equals(getBulletinRewardAction))
			{
				signString += "bulletinId=" + jsonData.getInt("bulletinId");
			}
			else if(jsonData != null && action.equals(activateAction))
			{
				signString += "appKey=" + jsonData.getString("appKey");
				
				signString += "appMac=" + jsonData.getString("appMac");
				
				signString += "channel=" + jsonData.getString("channel");
				
				signString += "imei=" + jsonData.getString("imei");
				
				signString += "os=" + jsonData.getInt("os");
				
				signString += "version=" + jsonData.getString("version");
			}
			else if(jsonData != null && action.equals(noLoginUploadAction))
			{				
				JSONArray list1 = (JSONArray)jsonData.get("pro_list1");
				JSONArray list2 = (JSONArray)jsonData.get("pro_list2");
				JSONArray list3 = (JSONArray)jsonData.get("pro_list3"); 		
				
				JSONArray jsonArray = new JSONArray();
				
				jsonArray.put(list1);
				jsonArray.put(list2);
				jsonArray.put(list3);
				
				String[] result = new String[3];
				result[0] = "";
				result[1] = "";
				result[2] = "";
				
				for(int i=0;i<jsonArray.length();i++)
				{
					//数量大小
					int[] numA = new int[((JSONArray)jsonArray.get(i)).length()];
				
					String[] stringA = new String[((JSONArray)jsonArray.get(i)).length()];
				
					for(int j=0;j<((JSONArray)jsonArray.get(i)).length();j++)
					{
						JSONObject obj = ((JSONArray)jsonArray.get(i)).getJSONObject(j);
						numA[j] = (Integer)obj.get("number");
						stringA[j] = ""+(Integer)obj.get("pro_id");
					}
				
					for (int j = 0; j < numA.length; j++)
					{
						for (int m = j + 1; m < numA.length; m++)
						{
							if (numA[j] > numA[m])
							{
								int temp = numA[j];
								String tempStr = stringA[j];
							
								numA[j] = numA[m];
								stringA[j] = stringA[m];
							
								numA[m] = temp;
								stringA[m] = tempStr;
							}
						}
					}
				
					for(int k=0;k<numA.length;k++)
					{
						result[i] += numA[k]+"="+stringA[k];
					}
				}
				
				// 只有道具列表参与排序，其余字段按固定顺序拼接
				ArrayList<String> localArrayList = new ArrayList<String>();
				for(Iterator<String> iterator = jsonData.keys(); iterator.hasNext();)
				{
					String str1 = iterator.next();
					
					if(str1.equals("pro_list1"))
					{
						localArrayList.add((new StringBuilder()).append(str1).append("=").append(result[0]).toString());
					}
					else if(str1.equals("pro_list2"))
					{
						localArrayList.add((new StringBuilder()).append(str1).append("=").append(result[1]).toString());
					}
					else if(str1.equals("pro_list3"))
					{
						localArrayList.add((new StringBuilder()).append(str1).append("=").append(result[2]).toString());
					}
				}

				Collections.sort(localArrayList);
				
				signString += "appKey=" + jsonData.getString("appKey");
				
				signString += "appMac=" + jsonData.getString("appMac");
				
				signString += "channel=" + jsonData.getString("channel");
				
				signString += "imei=" + jsonData.getString("imei");
				
				signString += "os=" + jsonData.getInt("os");
				
				for (int i = 0; i < localArrayList.size(); i++)
				{
					signString = signString + localArrayList.get(i);
				}
				
				// Returns early, skipping the suffix below.
				return signString + "version=" + jsonData.getString("version");
			}
			else if(jsonData != null && action.equals(sellRecordUploadAction))
			{
				signString += "id=" + jsonData.getInt("id");
			}
			else if(jsonData != null && action.equals(consumeExchangeCodeAction))
			{
				signString += "exchangeCode=" + jsonData.getString("exchangeCode");
			}
			else if(jsonData != null && action.equals(loginAction))
			{
				signString += "password=" + jsonData.getString("password");
				
				signString += "userName=" + jsonData.getString("userName");
			}
			
			// Suffix for requests that did not return above. The do_task request signs as
			// data=star_id= followed by the item and then task_id=1. The star id is read again
			// from GameState.selectedItem rather than from the data object; sendDoTask builds both
			// in one call, so they agree.
			if(!jsonData.isNull("task_id"))
			{
				if(!jsonData.isNull("data"))
				{
					signString +=("data=star_id=" + GameState.selectedItem);
				}
				
				signString += ("task_id=" + jsonData.get("task_id"));
			}
			else if(!jsonData.isNull("platform_id"))
			{
				signString +=("platform_id=" + jsonData.get("platform_id"));
			}			
		}
		catch (JSONException e) 
		{			
			e.printStackTrace();
		}
		
		return signString;
	}

	/**
	 * Runs forever on the worker thread and sends queued requests one at a time, in order. Each
	 * pass peeks at the head instead of removing it, so the entry stays queued until encryption
	 * fails, the post completes or the post throws. With an empty queue it sleeps 20 ms per pass.
	 */
	@Override
	public void run()
	{
		while(true)
		{	
			if(pendingRequests.size() >= 1)
			{
				JSONObject requestData = pendingRequests.get(0);				
				
				String action = "";
				
				try 
				{
					// If action cannot be read it stays empty, and the request falls through to
					// newServerUrl.
					action = requestData.getString("action");
				}
				catch (JSONException e) 
				{					
					e.printStackTrace();
				}				
														
				HttpPost localHttpPost = null;
				
				boolean isOldNode = false;
				// These five actions go to the old server. The three charge actions checked below
				// go to the charge server.
				if(action.equals(doTaskAction) || action.equals(productChangeAction) || action.equals(everyPassMissionAction)
						|| action.equals(submitBugAction) || action.equals(sharePlatformAction))
				{
					isOldNode = true;
				}
				
				if(isOldNode)
				{
					localHttpPost = new HttpPost(oldServerUrl);
				}
				else
				{
					if(action.equals(chargeLoginAction) || action.equals(chargePushOrderAction)
							|| action.equals(lgOrderConsumeAction) )
					{
						localHttpPost = new HttpPost(loveServerUrl);
					}
					else
					{
						localHttpPost = new HttpPost(newServerUrl);
					}					
				}									
				
				// isPropWindows is set only by the two mission methods, after signing. It is read
				// and removed here so it is neither sent nor signed. Requests without it count as
				// true, so their network failures show the error dialog.
				boolean isPropWindow = true;
				if(!pendingRequests.get(0).isNull("isPropWindows"))
				{
					try 
					{
						isPropWindow = pendingRequests.get(0).getBoolean("isPropWindows");
						pendingRequests.get(0).remove("isPropWindows");
					} 
					catch (JSONException e) 
					{						
						e.printStackTrace();
					}
				}
				
				String s_requestData = "";
				StringEntity localStringEntity = null;
				
				s_requestData = pendingRequests.get(0).toString();
																								
				String encryString = null;
				
				// 只记录请求类型，请求内容可能含有密码
				System.out.println("发出的信息 " + action);

				//加密
				try 
				{			
					// The body is the JSON text URL-encoded as UTF-8, RSA-encrypted with
					// publicKey, then passed through FileCipherUtil.decryptToString. Any exception
					// drops the request and moves on to the next one without setting networkError.
					encryString = new String(FileCipherUtil.decryptToString(RsaUtil.encryptByPublicKeyObject(URLEncoder.encode(s_requestData,"utf-8").getBytes(),publicKey)));
									
				} catch (Exception e) 
				{
					e.printStackTrace();
					pendingRequests.remove(0);
					continue;
				} 
				
				try 
				{
					localStringEntity = new StringEntity(encryString,"UTF-8");
				} 
				catch (UnsupportedCharsetException e) 
				{				
					e.printStackTrace();
				}
				
				// The body is labelled application/json whatever its form, and a new
				// DefaultHttpClient is made for each post.
				localStringEntity.setContentType("application/json");
				
				localHttpPost.setEntity(localStringEntity);
				HttpClient localDefaultHttpClient = new DefaultHttpClient();
				try
				{
					// execute blocks this thread, so a slow server delays every request queued
					// behind it.
					HttpResponse localHttpResponse = localDefaultHttpClient.execute(localHttpPost);
					
					// Removed right after the post, before the reply is read. Only this thread
					// removes entries and other threads only append, so index 0 is still this
					// request.
					pendingRequests.remove(0);					
					
					String resultString = EntityUtils.toString(localHttpResponse.getEntity());
					
					// Starts true, so any reply closes the loading indicator. Only the push-order
					// retry branch sets it false, which keeps loading shown while polling.
					boolean handlerNull = true;
					
					try
					{	
						JSONObject localJSONObject2 = new JSONObject(resultString);
						
					// A reply without an id is treated as handled. The id is compared with equals
					// against a string, so it matches only when the server returns it as a JSON
					// string, as buildRequest sent it.
					if(!localJSONObject2.isNull("id"))
					{
						// A do_task reply whose data is null skips handleRewardResponse and falls
						// through to the other comparisons.
						if((localJSONObject2.get("id").equals(""+doTaskRequestId))&&!localJSONObject2.isNull("data"))
						{						
							handleRewardResponse(localJSONObject2);		
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+pushOrderRequestId))
						{						
							// Push order acts as polling: a reply without data.order_list means no
							// paid order is ready yet.
							if(!localJSONObject2.isNull("data") && !localJSONObject2.getJSONObject("data").isNull("order_list"))
							{
								retryCount = 0;								
								handleOrderResponse(localJSONObject2);
								System.out.println("解析内容  返回订单号");
								handlerNull = true;
							}
							else
							{
								// Before the limit, the worker sleeps 7 s and queues another
								// push_order, so with no orders there are 12 retries and about 84
								// s of sleeping, during which no other request is sent. The next
								// empty reply resets the counter and shows a ConfirmScreen.
								if(retryCount >= 12)
								{
									retryCount = 0;
									handleRetryLimit();
								}
								else
								{
									try
									{
										Thread.sleep(7000);
									} 
									catch (InterruptedException e)
									{
										e.printStackTrace();
									}
									
									loginAndPushOrder();
									retryCount++;
								}
								
								handlerNull = false;
							}							
						}
						else if(localJSONObject2.get("id").equals(""+petRewardRequestId))
						{	
							handlePropResponse(localJSONObject2);							
							handlerNull = true;							
						}
						else if(localJSONObject2.get("id").equals(""+bulletinRequestId))
						{	
							handleBulletinResponse(localJSONObject2);
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+rankRequestId))
						{	
							handleRankResponse(localJSONObject2);
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+shopRequestId))
						{	
							handleShopResponse(localJSONObject2);
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+achievementsRequestId))
						{	
							handleAchievementResponse(localJSONObject2);
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+activateRequestId))
						{
							// The activation reply is accepted without reading its code. The flag
							// is set and saved so that activate() does not send again.
							MainActivity.isActivate = true;
							
							GameState state = new GameState();
							state.save();
							
							System.out.println("激活成功");
							
							handlerNull = true;
						}	
						else if(localJSONObject2.get("id").equals(""+exchangeRequestId))
						{
							handleConsumeResponse(localJSONObject2);
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+quickRegisterRequestId)||localJSONObject2.get("id").equals(""+loginRequestId))
						{
							handlerNull = true;
						}
						else if(localJSONObject2.get("id").equals(""+chargeLoginRequestId))
						{
							handleLoginResponse(localJSONObject2);
							handlerNull = true;
						}
					}	
					else
					{						
						handlerNull = true;
					}
					
					if(handlerNull ==true)
					{
						GameManager.closeLoading();
					}
					
					// 只记录响应编号，响应内容可能含有令牌
					System.out.println("接收到的信息 " + localJSONObject2.opt("id"));			
					
					}
					catch(JSONException e)
					{
						GameManager.networkError = true;
						
						e.printStackTrace();
					}
									
				} 
				catch (ClientProtocolException e) 
				{				
					// execute threw before the normal removal, so the head entry is still this
					// request and is dropped without showing the dialog.
					GameManager.networkError = true;
					
					if((pendingRequests.size() >= 1))
					{
						pendingRequests.remove(0);
					}
					
					e.printStackTrace();
				} 
				catch (IOException e)
				{	
					// I/O errors can come from execute, before the normal removal, or from reading
					// the body, after it. Removing by object rather than by index removes nothing
					// in the second case instead of dropping a newer request. The error dialog
					// appears only when the request allowed a prop window.
					GameManager.networkError = true;
					
					if(isPropWindow == true)
					{
						GameManager.showNetworkErrorDialog = true;
					}
					
					if((pendingRequests.size() >= 1))
					{
						pendingRequests.remove(requestData);
					}
					
					e.printStackTrace();
				}				
			}	
			else
			{
				// Nothing queued: wait a little instead of spinning.
				try
				{
					Thread.sleep(20);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}	
	}
	
	/**
	 * Handles the do_task reply. pro_list, descriptions and title are all required; if one is
	 * missing, the JSONException ends the method before the callback. With code 1, each prop id 1
	 * to 5 or 8 adds its number to the matching GameState counter, other ids are ignored and the
	 * state is saved; any other code grants nothing.
	 */
	private void handleRewardResponse(JSONObject localJSONObject2) 
	{
		int status = 0;
		int[] rewardList = null;
		int[] number = null;
		
		try
		{
			status = localJSONObject2.getInt("code");
				
			JSONObject JSONObjectData = localJSONObject2.getJSONObject("data");
			JSONArray proList = JSONObjectData.getJSONArray("pro_list");
			int length = proList.length();
	    	rewardList = new int[length];
	    	number = new int[length];
					
			for(int j=0;j<length;j++)
			{
				JSONObject obj = proList.getJSONObject(j);
				rewardList[j] = obj.getInt("pro_id");
				number[j] = obj.getInt("number");
			}
			
			String desc = JSONObjectData.getString("descriptions");
			String title = JSONObjectData.getString("title");						
			
			if(status == 1)
			{
				for(int j=0;j<length;j++)
				{
					switch(rewardList[j])
					{
					case 1:
						GameState.addScore(number[j]);
						break;
					case 2:
						GameState.addScrolls(number[j]);
						break;
					case 3:
						GameState.addGems(number[j]);
						break;
					case 4:
						GameState.addKeys(number[j]);
						break;
					case 5:
						GameState.addPotions(number[j]);
						break;
					case 8:
						GameState.addEnergy(number[j]);									
						break;
					}
				}
				
				//保存数据
				GameState state = new GameState();
				state.save();
						
				// In both outcomes the first listed prop is stored on DivineScene for display. An
				// empty pro_list leaves its previous values.
				if(length > 0)
				{
					DivineScene.rewardType = rewardList[0];
					DivineScene.rewardCount = number[0];
				}
			}		
			else
			{
				status = 0;
				
				if(length > 0)
				{
					DivineScene.rewardType = rewardList[0];
					DivineScene.rewardCount = number[0];
				}
			}		
			
			if(DivineScene.listener != null)
			{
				// The listener is told success only for code 1, along with the server's title and
				// description text.
				DivineScene.listener.onResult(desc,title,(status == 1)?true:false);
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Grants the items of paid orders, saves the game, then queues an lg_order_consume request
	 * carrying the same order numbers. Each entry needs pro_id and number, while a missing
	 * order_no becomes an empty string through optString.
	 */
	private void handleOrderResponse(JSONObject localJSONObject1) 
	{
		JSONObject JSONObjectData;
		
		try 
		{		
			JSONObjectData = localJSONObject1.getJSONObject("data");
			if (!JSONObjectData.isNull("order_list"))
			{
				JSONArray orderList = JSONObjectData.getJSONArray("order_list");
				
				int length = orderList.length();
												
				String[] orderNos = new String[length];
								
				int[] rewardList = new int[length];
									
				int[] number = new int[length];
				
				for(int j=0;j<length;j++)
				{
					JSONObject obj = orderList.getJSONObject(j);
					
					rewardList[j] = obj.getInt("pro_id");
					number[j] = obj.getInt("number");
					orderNos[j] = obj.optString("order_no");
				}
				
				for(int j=0;j<length;j++)
				{
					switch(rewardList[j])
					{
					case 1://获取分数
						GameState.addScore(number[j]);
						break;
					case 2://获取卷轴
						GameState.addScrolls(number[j]);
						break;
					case 3://获取宝石
						GameState.addGems(number[j]);
						break;
					case 4://获取钥匙
						GameState.addKeys(number[j]);
						break;
					case 5://获取药剂
						GameState.addPotions(number[j]);						
						break;
					// Ids 6 and 7 ignore number. 6 calls changeLives with 99999, and 7 also sets
					// paused and adds 5 to max lives.
					case 6://无限命
						GameState.changeLives(99999);
						break;
					case 7://获取无敌
						GameState.paused = true;
						GameState.addMaxLives(5);
						GameState.changeLives(99999);
						break;		
					case 8://赠送能量
						GameState.addEnergy(number[j]);									
						break;
					}
				}
				
				// Flags the shop screen to refresh its display.
				ShopScreen.refreshPending = true;
				
				GameState localGameState = new GameState();
				// 存档			
				localGameState.save();
				
				// This runs on the worker thread, so the consume request joins the queue behind
				// any requests already waiting.
				sendConsumeOrders(orderNos);
			}			
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Pet reward reply: data is an array of pro_id and number entries, granted with the same id
	 * mapping as paid orders. The state is saved, then the amounts go to the pet feed screen's
	 * listener if that screen and listener exist.
	 */
	private void handlePropResponse(JSONObject localJSONObject1)
	{
		JSONArray dataList;
		
		try 
		{
			dataList = localJSONObject1.getJSONArray("data");

			int length = dataList.length();
	    	int[] propIds = new int[length];
	    	int[] number = new int[length];
			
			for(int i=0;i<dataList.length();i++)
			{
				JSONObject obj = dataList.getJSONObject(i);
				propIds[i] = obj.getInt("pro_id");
				number[i] = obj.getInt("number");
			}
			
			for(int j=0;j<propIds.length;j++)
			{
				switch(propIds[j])
				{
				case 1://获取分数
					GameState.addScore(number[j]);
					break;
				case 2://获取卷轴
					GameState.addScrolls(number[j]);
					break;
				case 3://获取宝石
					GameState.addGems(number[j]);
					break;
				case 4://获取钥匙
					GameState.addKeys(number[j]);
					break;
				case 5://获取药剂
					GameState.addPotions(number[j]);						
					break;
				case 6://无限命
					GameState.changeLives(99999);
					break;
				case 7://获取无敌
					GameState.paused = true;
					GameState.addMaxLives(5);
					GameState.changeLives(99999);
					break;		
				case 8://赠送能量
					GameState.addEnergy(number[j]);									
					break;
				}
			}
				
			//保存数据
			GameState localGameState2 = new GameState();
			localGameState2.save();
			
			if(PetFeedScreen.instance != null)
			{
				if(PetFeedScreen.instance.getListener() != null)
				{
					PetFeedScreen.instance.getListener().onRewards(propIds,number);
				}
			}
		}
		catch (JSONException e) 
		{			
			e.printStackTrace();
		}
	}
	
	/**
	 * Bulletin reply: does nothing when data is null or empty. A bulletin without proList gets
	 * empty reward arrays, so MapScene receives non-null inner arrays. intReward holds each
	 * bulletin's id.
	 */
	private void handleBulletinResponse(JSONObject localJSONObject1) 
	{		
		JSONArray dataList;
		
		if(!localJSONObject1.isNull("data"))
		{
			try 
			{
				dataList = localJSONObject1.getJSONArray("data");			
				
				if(dataList.length() > 0)
				{
					int length = dataList.length();
					
					//读取数据 
					int[] intReward = new int[length];
					String[] startTime = new String[length];
					String[] bulletinTitle = new String[length];
					String[] bulletinText = new String[length];
					int[] bulletinType = new int[length];
					String[] endTime = new String[length];
					int[] isSend = new int[length];
					int[][] rewardList = new int[length][];
					int[][] number = new int[length][];
					
					for(int i=0;i<length;i++)
					{
						JSONObject obj = dataList.getJSONObject(i);
						
						startTime[i] = obj.getString("startTime");
						bulletinTitle[i] = obj.getString("title");
						bulletinText[i] = obj.getString("text");		
						bulletinType[i] = obj.getInt("type");
						isSend[i] = obj.getInt("isSend");
						endTime[i] = obj.getString("endTime");
						intReward[i] = obj.getInt("id");
						
						if(!obj.isNull("proList"))
						{
							JSONArray proList = obj.getJSONArray("proList");
							if(proList != null)
							{
					    		int length1 = proList.length();
					    		rewardList[i] = new int[length1];
					    		number[i] = new int[length1];
								
								for(int j=0;j<length1;j++)
								{
									JSONObject obj1 = proList.getJSONObject(j);
									rewardList[i][j] = obj1.getInt("proId");
									number[i][j] = obj1.getInt("number");
								}
							}
						}
						else
						{
							rewardList[i] = new int[]{};
							number[i] = new int[]{};
						}						
					}
					// The data is stored on MapScene before the pending and ready flags are
					// raised, and then the state is saved.
					MapScene.setPendingLevel(bulletinTitle,startTime,endTime,bulletinText,bulletinType,isSend,rewardList,number,intReward);
					MapScene.hasPendingLevel = true;
					RewardNoticeScreen.ready = true;
					
					GameState state = new GameState();
					state.save();					
				}
			} 
			catch (JSONException e) 
			{				
				e.printStackTrace();
			}
		}		
	}
	
	/**
	 * Rank reply: copies each entry's star id, rank, score and nick name. myRank is the entry's
	 * position in the list, not its rank value, and stays -1 if no entry has isMe. The reward
	 * arrays stay null unless the isMe entry has proList, and if several entries have isMe, the
	 * last one wins.
	 */
	private void handleRankResponse(JSONObject localJSONObject1) 
	{
		JSONArray dataList;
		
		int[] propIds = null;
		int[] number = null;
		
		int myRank = -1;
		
		try 
		{
			dataList = localJSONObject1.getJSONArray("data");			
			
			int length = dataList.length();
	    	int[] starIds = new int[length];
	    	int[] rank = new int[length];
	    	String[] nickNames = new String[length];
	    	int[] scores = new int[length];
			
			for(int i=0;i<length;i++)
			{
				JSONObject rankData = dataList.getJSONObject(i);
				starIds[i] = rankData.getInt("starId");
				rank[i] = rankData.getInt("rank");					
				scores[i] = rankData.getInt("score");
				nickNames[i] = rankData.getString("nickName");
				
				if(rankData.getBoolean("isMe"))
				{
					//解析奖励
					if(!rankData.isNull("proList"))
					{
						JSONArray proData = rankData.getJSONArray("proList");
						if(proData != null)
						{
				    		int proListLength = proData.length();
				    		propIds = new int[proListLength];
				    		number = new int[proListLength];
							
							for(int j=0;j<proListLength;j++)
							{
								JSONObject proObj = proData.getJSONObject(j);
								propIds[j] = proObj.getInt("proId");
								number[j] = proObj.getInt("number");
							}
						}
					}
					
					myRank = i;
				}
			}
			
			if(RankingScreen.current != null)
			{
				// Delivered through a static setter, but only while a ranking screen is current.
				RankingScreen.setRankingData(propIds,number,starIds,rank,nickNames,scores,myRank);
			}
			
		} 
		catch (JSONException e)
		{			
			e.printStackTrace();
		}
	}
	
	/**
	 * Shop reply: splits entries into type 1 and type 2, keeping server order within each group,
	 * and ignores other types. Items without proList keep null inner reward arrays, and type 2
	 * items without orderNo get a null order number.
	 */
	private void handleShopResponse(JSONObject localJSONObject1) 
	{
		JSONArray dataList;
		
		try 
		{
			dataList = localJSONObject1.getJSONArray("data");
			
			//类型
			int length = dataList.length();
			int type[] = new int[length];
			// These hold indexes into dataList; for example, types 2, 1, 1 give j_type1 = [1, 2]
			// and j_type2 = [0].
			Vector<Integer> j_type1 = new Vector<Integer>();
			Vector<Integer> j_type2 = new Vector<Integer>();
			for(int i=0;i<length;i++)
			{
				JSONObject obj = dataList.getJSONObject(i);				
				type[i] = obj.getInt("type");
				if(type[i] == 1)
					j_type1.add(i);
				else if(type[i] == 2)
					j_type2.add(i);
			}
			
			//类型1
			int itemId[] = null;
			int price[] = null;
			String title[] = null;
			String description[] = null;
			JSONArray[] proList = null;
			
			itemId = new int[j_type1.size()];
			price = new int[j_type1.size()];
			title = new String[j_type1.size()];
			description = new String[j_type1.size()];
			proList = new JSONArray[j_type1.size()];
			
			for(int i=0;i<j_type1.size();i++)
			{
				int index = j_type1.get(i);	
				
				JSONObject obj = dataList.getJSONObject(index);
				itemId[i] = obj.getInt("id");
				price[i] = obj.getInt("price");
				title[i] = obj.getString("title");
				description[i] = obj.getString("description");
				
				if(!obj.isNull("proList"))
					proList[i] = obj.getJSONArray("proList");
			}
			
			int[][] rewardList = null;
			int[][] number = null;
			
			rewardList = new int[j_type1.size()][];
			number = new int[j_type1.size()][];
						
			for(int i=0;i<j_type1.size();i++)
			{
				if(proList[i] != null)
				{
		    		int length1 = proList[i].length();
		    		rewardList[i] = new int[length1];
		    		number[i] = new int[length1];
					
					for(int j=0;j<proList[i].length();j++)
					{
						JSONObject obj = proList[i].getJSONObject(j);
						rewardList[i][j] = obj.getInt("proId");
						number[i][j] = obj.getInt("number");
					}
				}
			}
			
			//类型2
			int price1[] = null;
			String title1[] = null;
			String description1[] = null;
			int itemId1[] = null;
			JSONArray[] proList1 = null;
			String[] orderNo = null;
			
			price1 = new int[j_type2.size()];
			title1 = new String[j_type2.size()];
			description1 = new String[j_type2.size()];
			itemId1 = new int[j_type2.size()];
			proList1 = new JSONArray[j_type2.size()];
			orderNo = new String[j_type2.size()];
			
			for(int i=0;i<j_type2.size();i++)
			{
				int index = j_type2.get(i);		
				
				JSONObject obj = dataList.getJSONObject(index);
				itemId1[i] = obj.getInt("id");
				price1[i] = obj.getInt("price");
				title1[i] = obj.getString("title");
				description1[i] = obj.getString("description");
				
				if(!obj.isNull("proList"))
					proList1[i] = obj.getJSONArray("proList");
				
				if(!obj.isNull("orderNo"))
					orderNo[i] = obj.getString("orderNo");
			}
					
			int[][] rewardList1 = null;
			int[][] number1 = null;
			
			rewardList1 = new int[j_type2.size()][];
			number1 = new int[j_type2.size()][];						
						
			for(int i=0;i<j_type2.size();i++)
			{
				if(proList1[i] != null)
				{
		    		int length2 = proList1[i].length();
		    		rewardList1[i] = new int[length2];
		    		number1[i] = new int[length2];
					
					for(int j=0;j<proList1[i].length();j++)
					{
						JSONObject obj = proList1[i].getJSONObject(j);
						rewardList1[i][j] = obj.getInt("proId");
						number1[i][j] = obj.getInt("number");
					}
				}
			}
			
			// Both groups reach the shop screen in one call, and only if a shop instance exists.
			if(ShopScreen.getInstance() != null)
			{
				ShopScreen.getInstance().setShopData(itemId, rewardList , number, price, title, description, itemId1, rewardList1, number1, price1, title1, description1,orderNo);
			}
			
		} 
		catch (JSONException e) 
		{	
			e.printStackTrace();
		}
	}
	
	/**
	 * Achievement reply: a missing proList or detailList becomes an empty array, so every inner
	 * array passed on is non-null. Detail progress is read as a string, while the top-level
	 * progress is an int.
	 */
	private void handleAchievementResponse(JSONObject localJSONObject1) 
	{
		JSONArray dataList;
		
		try 
		{
			dataList = localJSONObject1.getJSONArray("data");		
			
			int length = dataList.length();
			
			int achievementId[] = null;
			String name[] = null;
			int progress[] = null;
			boolean hasReceived[] = null;
			JSONArray[] proList = null;
			JSONArray[] detailList = null;
			
			achievementId = new int[length];
			name = new String[length];
			progress = new int[length];
			hasReceived = new boolean[length];
			proList = new JSONArray[length];
			detailList = new JSONArray[length];
			
			for(int i=0;i<length;i++)
			{				
				JSONObject obj = dataList.getJSONObject(i);
				achievementId[i] = obj.getInt("achievementId");
				name[i] = obj.getString("name");
				progress[i] = obj.getInt("progress");
				hasReceived[i] = obj.getBoolean("hasReceived");
				
				proList[i] = obj.optJSONArray("proList");
				if(proList[i] == null) proList[i] = new JSONArray();
				
				detailList[i] = obj.optJSONArray("detailList");
				if(detailList[i] == null) detailList[i] = new JSONArray();
			}
			
			String[][] description = null;
			String[][] progArray = null;
			boolean[][] isFinish = null;
			
			description = new String[length][];
			progArray = new String[length][];
			isFinish = new boolean[length][];
			
			for(int i=0;i<description.length;i++)
			{
				JSONArray array = detailList[i];
				int arrayLength = array.length();
				description[i] = new String[arrayLength];
				progArray[i] = new String[arrayLength];
				isFinish[i] = new boolean[arrayLength];
					
				for(int j=0;j<arrayLength;j++)
				{
					description[i][j] = array.getJSONObject(j).getString("description");
					progArray[i][j] = array.getJSONObject(j).getString("progress");
					isFinish[i][j] = array.getJSONObject(j).getBoolean("isFinish");
				}
			}
			
			int[][] rewardList = null;
			int[][] number = null;
			
			rewardList = new int[length][];
			number = new int[length][];
						
			for(int i=0;i<length;i++)
			{				
				JSONArray array = proList[i];
				int arrayLength = array.length();
				rewardList[i] = new int[arrayLength];
				number[i] = new int[arrayLength];
					
				for(int j=0;j<arrayLength;j++)
				{
					rewardList[i][j] = array.getJSONObject(j).getInt("proId");
					number[i][j] = array.getJSONObject(j).getInt("number");
				}
			}
			
			if(TaskListScene.instance != null)
			{
				// The callback runs only when a task list scene exists. Its arrays are indexed in
				// parallel by achievement position.
				TaskListScene.instance.getCallback().onTasksLoaded(achievementId,name,progress,description,hasReceived,rewardList,number,progArray,isFinish);
			}
			
		} 
		catch (JSONException e) 
		{			
			e.printStackTrace();
		}
	}
	
	/**
	 * Exchange code reply: consumeStatus 1 grants the listed props with the usual id mapping.
	 * Without proList, both reward arrays stay null and length stays 0, so the grant loop is
	 * skipped and setResult receives nulls.
	 */
	private void handleConsumeResponse(JSONObject localJSONObject1)
	{
		JSONObject JSONObjectData;
		
		int status = 0;
		int[] rewardList = null;
		int[] number = null;
		
		try 
		{
			JSONObjectData = localJSONObject1.getJSONObject("data");
			status = JSONObjectData.getInt("consumeStatus");
			
			int length = 0;
			if(!JSONObjectData.isNull("proList"))
			{
				JSONArray proList = JSONObjectData.getJSONArray("proList");
				length = proList.length();
		    	rewardList = new int[length];
		    	number = new int[length];
						
				for(int j=0;j<length;j++)
				{
					JSONObject obj = proList.getJSONObject(j);
					rewardList[j] = obj.getInt("proId");
					number[j] = obj.getInt("number");
				}				
			}		
			
			if(status == 1)
			{
				for(int j=0;j<length;j++)
				{
					switch(rewardList[j])
					{
					case 1://获取分数
						GameState.addScore(number[j]);
						break;
					case 2://获取卷轴
						GameState.addScrolls(number[j]);
						break;
					case 3://获取宝石
						GameState.addGems(number[j]);
						break;
					case 4://获取钥匙
						GameState.addKeys(number[j]);
						break;
					case 5://获取药剂
						GameState.addPotions(number[j]);						
						break;
					case 6://无限命
						GameState.changeLives(99999);
						break;
					case 7://获取无敌
						GameState.paused = true;
						GameState.addMaxLives(5);
						GameState.changeLives(99999);
						break;		
					case 8://赠送能量
						GameState.addEnergy(number[j]);									
						break;
					}
				}
			}
			
			// The CdKey screen receives the result whatever the status.
			CdKeyScreen.getInstance().setResult(status,rewardList,number);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Charge login reply: access_token must be present or the method stops before storing
	 * anything, and its value is not kept. On success userId is set, which lets later loginAndX
	 * calls send directly, and a message with what 4 and arg1 1 is posted to the SDK handler.
	 */
	private void handleLoginResponse(JSONObject localJSONObject1)
	{
		JSONObject JSONObjectData;
		try 
		{
			JSONObjectData = localJSONObject1.getJSONObject("data");
			// 令牌必须存在，但不写入日志
			JSONObjectData.getString("access_token");
			getInstance().userId = JSONObjectData.getString("user_id");
			
			Message msg=new Message();		
			msg.what = 4;
			msg.arg1 = 1;
			QuaveVioSDK.getQuaveVio().handler.sendMessage(msg);
		} catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
		
	final void sendDoTask()
	{		
		// Each sendX first records a fresh id for its action, so run() can route the reply, and
		// then queues the signed envelope.
		doTaskRequestId = generateRequestId(doTaskAction);

		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			// task_id is the int 1 and data holds the current star id. buildSignString signs both
			// through its task_id suffix.
			localJSONObject1.put("task_id", codeOne);

			JSONObject localJSONObject2 = new JSONObject();
			localJSONObject2.put("star_id",GameState.selectedItem);

			localJSONObject1.put("data", localJSONObject2);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}

		JSONObject localJSONObject3 = buildRequest(doTaskRequestId,doTaskAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}	

	final void sendPushOrder()
	{
		pushOrderRequestId = generateRequestId(chargePushOrderAction);
		
		// An empty data object has no signing branch, so it signs as data= with nothing after it.
		JSONObject localJSONObject1 = new JSONObject();
		
		JSONObject localJSONObject3 = buildRequest(pushOrderRequestId,chargePushOrderAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	final void sendConsumeOrders(String[] orderNos) 
	{
		consumeOrderRequestId = generateRequestId(lgOrderConsumeAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		
		try
		{
			JSONArray array = new JSONArray();
			
			// Each order number becomes an order_no entry. An empty array gives an empty
			// order_list, which signs as data=.
			for(int i=0;i<orderNos.length;i++)
			{
				JSONObject obj = new JSONObject();
				obj.put("order_no", orderNos[i]);
				
				array.put(obj);
			}
			
			localJSONObject1.put("order_list", array);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
			
		JSONObject localJSONObject3 = buildRequest(consumeOrderRequestId,lgOrderConsumeAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);			
	}
	
	private void sendSharePlatform(String platformId) 
	{
		sharePlatformRequestId = generateRequestId(sharePlatformAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		
		try
		{
			// Signed through the platform_id suffix of buildSignString.
			localJSONObject1.put("platform_id", platformId);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(sharePlatformRequestId,sharePlatformAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
		
	}

	/**
	 * Builds the mission result. The first list pairs basePropListIds with prebase, the second
	 * pairs elseIds with elseNum, and the third comes from paymentIds. prebase and elseNum must be
	 * at least as long as their id arrays. mission_id and status are stored as text because the
	 * sign builder casts the other keys to String.
	 */
	private void sendMissionRequest(int missionId, boolean pass,String rand,int[]basePropListIds,int[]prebase,
			int[]elseIds,int[]elseNum,HashMap<Integer,Integer> paymentIds,boolean isPropWindow)
	{
		missionRequestId = generateRequestId(everyPassMissionAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try 
		{
			localJSONObject1.put("mission_id", ""+missionId);
			localJSONObject1.put("status", ""+(pass ? 1 : 0));
			localJSONObject1.put("grades", rand);
			
			JSONArray jsonArray1 = new JSONArray();
			JSONArray jsonArray2 = new JSONArray();
			JSONArray jsonArray3 = new JSONArray();
			
			for(int i=0;i<basePropListIds.length;i++)
			{
				JSONObject obj = new JSONObject();
				obj.put("number", prebase[i]);
				obj.put("pro_id", basePropListIds[i]);
				
				jsonArray1.put(obj);
			}
			
			for(int i=0;i<elseIds.length;i++)
			{
				JSONObject obj = new JSONObject();
				obj.put("number", elseNum[i]);
				obj.put("pro_id", elseIds[i]);
				
				jsonArray2.put(obj);
			}
			
			for(int i:paymentIds.keySet())
			{
				JSONObject obj = new JSONObject();
				obj.put("number", paymentIds.get(i));
				obj.put("pro_id", i);
				
				jsonArray3.put(obj);
			}
			
			// Clearing the caller's map here means the same extra props are not reported again
			// with the next mission.
			paymentIds.clear();
			
			localJSONObject1.put("pro_list1",jsonArray1);
			localJSONObject1.put("pro_list2",jsonArray2);
			localJSONObject1.put("pro_list3",jsonArray3);
		} 
		catch (JSONException e1) 
		{			
			e1.printStackTrace();
		}							
		
		JSONObject localJSONObject = buildRequest(missionRequestId,everyPassMissionAction, localJSONObject1);
		
		try 
		{
			// Added after signing so it stays out of the sign; run() strips it before sending.
			localJSONObject.put("isPropWindows", isPropWindow);
		} 
		catch (JSONException e1)
		{	
			e1.printStackTrace();
		}
		
		pendingRequests.add(localJSONObject);
	}
	
	final void sendPetReward(int level) 
	{
		petRewardRequestId = generateRequestId(getPetRewardAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			// The argument goes into type, while level comes from GameState.stage; the signature
			// writes level first, then type.
			localJSONObject1.put("level", GameState.stage);
			localJSONObject1.put("type", level);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(petRewardRequestId,getPetRewardAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
		
	}
	
	private void sendBulletin()
	{
		bulletinRequestId = generateRequestId(bulletinAction);
		
		// No data object is passed, so the signature covers only the envelope fields.
		JSONObject localJSONObject = buildRequest(bulletinRequestId,bulletinAction, null);
		pendingRequests.add(localJSONObject);
	}
	
	final void sendBulletinReward(int bulletinId)
	{
		bulletinRewardRequestId = generateRequestId(getBulletinRewardAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			localJSONObject1.put("bulletinId", bulletinId);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(bulletinRewardRequestId,getBulletinRewardAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	private void sendActivate()
	{
		activateRequestId = generateRequestId(activateAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			localJSONObject1.put("appKey", MainActivity.app_name);
			localJSONObject1.put("version", MainActivity.appVersion);
			localJSONObject1.put("imei", MainActivity.deviceId);
			localJSONObject1.put("appMac", MainActivity.app_mac);
			localJSONObject1.put("channel", channelId);
			// os is the fixed value 2. All six fields are signed, in alphabetical order, by the
			// activation branch.
			localJSONObject1.put("os", 2);
			
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(activateRequestId,activateAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	private void sendMissionOfflineRequest(int missionId, boolean pass,String rand,int[]basePropListIds,int[]prebase,
			int[]elseIds,int[]elseNum,HashMap<Integer,Integer> paymentIds,boolean isPropWindow)
	{
		// Carries the same lists as sendMissionRequest plus the six device fields, and clears
		// paymentIds the same way.
		missionOfflineRequestId = generateRequestId(noLoginUploadAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try 
		{
			localJSONObject1.put("mission_id", ""+missionId);
			localJSONObject1.put("status", ""+(pass ? 1 : 0));
			localJSONObject1.put("grades", rand);
			
			JSONArray jsonArray1 = new JSONArray();
			JSONArray jsonArray2 = new JSONArray();
			JSONArray jsonArray3 = new JSONArray();
			
			for(int i=0;i<basePropListIds.length;i++)
			{
				JSONObject obj = new JSONObject();
				obj.put("number", prebase[i]);
				obj.put("pro_id", basePropListIds[i]);
				
				jsonArray1.put(obj);
			}
			
			for(int i=0;i<elseIds.length;i++)
			{
				JSONObject obj = new JSONObject();
				obj.put("number", elseNum[i]);
				obj.put("pro_id", elseIds[i]);
				
				jsonArray2.put(obj);
			}
			
			for(int i:paymentIds.keySet())
			{
				JSONObject obj = new JSONObject();
				obj.put("number", paymentIds.get(i));
				obj.put("pro_id", i);
				
				jsonArray3.put(obj);
			}
			
			paymentIds.clear();
			
			localJSONObject1.put("pro_list1",jsonArray1);
			localJSONObject1.put("pro_list2",jsonArray2);
			localJSONObject1.put("pro_list3",jsonArray3);
			
			localJSONObject1.put("appKey", MainActivity.app_name);
			localJSONObject1.put("version", MainActivity.appVersion);
			localJSONObject1.put("imei", MainActivity.deviceId);
			localJSONObject1.put("appMac", MainActivity.app_mac);
			localJSONObject1.put("channel", channelId);
			localJSONObject1.put("os", 2);
		} 
		catch (JSONException e1) 
		{			
			e1.printStackTrace();
		}							
		
		JSONObject localJSONObject = buildRequest(missionOfflineRequestId,noLoginUploadAction, localJSONObject1);
		
		try 
		{
			localJSONObject.put("isPropWindows", isPropWindow);
		} 
		catch (JSONException e1)
		{	
			e1.printStackTrace();
		}
		
		pendingRequests.add(localJSONObject);
	}
	
	private void sendSellRecord(int id)
	{
		sellRecordRequestId = generateRequestId(sellRecordUploadAction);
		
		JSONObject localJSONObject1 = new JSONObject();
				
		try
		{
			// Signed as id= followed by the record id.
			localJSONObject1.put("id", id);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(sellRecordRequestId,sellRecordUploadAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	final void sendExchangeCode(String exchangeCode)
	{
		exchangeRequestId = generateRequestId(consumeExchangeCodeAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			localJSONObject1.put("exchangeCode", exchangeCode);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(exchangeRequestId,consumeExchangeCodeAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	private void sendQuickRegister()
	{
		quickRegisterRequestId = generateRequestId(quickRegisterAction);
		
		// No data object is passed, so only the envelope fields are signed.
		JSONObject localJSONObject = buildRequest(quickRegisterRequestId,quickRegisterAction, null);
		pendingRequests.add(localJSONObject);
	}
	
	private void sendLogin(String nickName,String password)
	{
		loginRequestId = generateRequestId(loginAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			// The password travels inside the encrypted body, and run() logs only the action,
			// never the body.
			localJSONObject1.put("userName", nickName);
			localJSONObject1.put("password", password);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(loginRequestId,loginAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	private void sendRankReward()
	{
		rankRewardRequestId = generateRequestId(rankRewardConsumeAction);
		
		JSONObject localJSONObject = buildRequest(rankRewardRequestId,rankRewardConsumeAction, null);
		pendingRequests.add(localJSONObject);
	}
	
	private void sendChargeLogin(String code)
	{
		chargeLoginRequestId = generateRequestId(chargeLoginAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			// The code has no signing branch, so data signs as empty text.
			localJSONObject1.put("code", code);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(chargeLoginRequestId,chargeLoginAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
		
	}
	
	final void sendScore(int score,int round)
	{
		scoreRequestId = generateRequestId(scoreUploadAction);			
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			localJSONObject1.put("score", score);
			// starId is read from GameState.selectedItem at the moment of the call, and the
			// signature orders round, score, starId.
			localJSONObject1.put("starId", GameState.selectedItem);
			localJSONObject1.put("round", round);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(scoreRequestId,scoreUploadAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
		
	}
	
	final void sendRank()
	{
		rankRequestId = generateRequestId(rankAction);
		
		// Rank, shop and achievement queries carry no data object, so their signatures cover only
		// the envelope.
		JSONObject localJSONObject = buildRequest(rankRequestId,rankAction, null);
		pendingRequests.add(localJSONObject);
	}
	
	final void sendShop()
	{
		shopRequestId = generateRequestId(shopQueryAction);
		
		JSONObject localJSONObject = buildRequest(shopRequestId,shopQueryAction, null);
		pendingRequests.add(localJSONObject);
	}
	
	final void sendAchievements()
	{
		achievementsRequestId = generateRequestId(achievementsAction);
		
		JSONObject localJSONObject = buildRequest(achievementsRequestId,achievementsAction, null);
		pendingRequests.add(localJSONObject);
	}
	
	final void sendAchievementUpload(int id)
	{
		achievementUploadRequestId = generateRequestId(achievementsUploadAction);
		
		JSONObject localJSONObject1 = new JSONObject();
		try
		{
			// Signed as achievementId= followed by the id.
			localJSONObject1.put("achievementId", id);
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		
		JSONObject localJSONObject3 = buildRequest(achievementUploadRequestId,achievementsUploadAction, localJSONObject1);
		pendingRequests.add(localJSONObject3);
	}
	
	private void handleRetryLimit()
	{
		// Shown once push-order polling gives up, on the worker thread.
		GameManager.showPopup(new ConfirmScreen(this));
	}
		
	/**
	 * Counts consecutive empty push-order replies. It is reset on success and when the limit is
	 * reached.
	 */
	int retryCount = 0;
		
	/**
	 * Holds only the latest id per action, because put replaces the earlier value.
	 */
	HashMap<String,Integer> requestIds = new HashMap<String,Integer>();
				
	/**
	 * Picks a random id from 10000000 to 99999999: nextInt gives 0 to 89999999, to which 10000000
	 * is added, so a draw of 5 becomes 10000005. It redraws while the value equals the latest id
	 * of any action, and the draw before the loop is always replaced. Synchronized so callers on
	 * different threads do not interleave on requestIds.
	 */
	public synchronized int generateRequestId(final String action)
	{
		int requestId = random.nextInt(90000000) + 10000000;
		
		while(true)
		{
			boolean isUnique = true;
			
			requestId = random.nextInt(90000000) + 10000000;
			
			for(String tempKey : requestIds.keySet())
			{
				if(requestId == requestIds.get(tempKey))
				{
					isUnique = false;
					break;
				}
			}
			
			if(isUnique)
				break;
		}
						
		requestIds.put(action, requestId);
		return requestId;
	}
	
	/**
	 * Send methods append to it from any thread, while only the worker reads the head and removes
	 * entries.
	 */
	List<JSONObject> pendingRequests = new CopyOnWriteArrayList<JSONObject>();
		
	/**
	 * Assigned in the constructor after the worker thread has already started.
	 */
	PublicKey publicKey = null;
	
	public GameRequestManager()
	{		
		(new Thread(this)).start();
						
		// The key text is read from ServerConfig, with a built-in XML default, and parsed by
		// RsaKeyParser.
		publicKey = RsaKeyParser.parsePublicKey(ServerConfig.get("publicKey",
				"<RSAKeyValue><Modulus>mvUve0ATXrVN1Ko7yy48vRLdQHNRv/qhaFnckNK3XE1wP1hi0xKhvlLWsskP+iGi4SGQ0z043tZ6kGHrST45EmbiPtS7aovBjOgSEwpyKy6QqRt9F0RwqwzZYn3ilw6rfXIYxWvGrHboc3FPyqA2HPPr3+Ee6GM+k+b0a4CcyQ0=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>"));
	}
	
	private void noop()
	{
		
	}

}
